package com.vellalix.missionapp.data;

import com.vellalix.missionapp.R;
import com.vellalix.missionapp.data.network.PilotApiProvider;
import com.vellalix.missionapp.data.repos.SecureStorageRepository;
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lets an internal build point the API clients at another server. While no server was chosen, the
 * address is null and DataContext falls back to the one in its resources; the key is the one in
 * the resources until another is stored.
 */
@Singleton
public class ServerManager {

  /**
   * Constant names are what setServer stores. Renaming or removing one makes getServerAddress
   * throw IllegalArgumentException for a value stored earlier.
   */
  public enum Server {
    STAGING("https://api.staging.example/"),
    QA1("https://api-qa1.example/"),
    QA2("https://api-qa2.example/"),
    QA3("https://api-qa3.example/"),
    QA4("https://api-qa4.example/"),
    QA5("https://api-qa5.example/"),
    QA6("https://api-qa6.example/"),
    PRODUCTION("https://api.example/");

    public final String httpAddress;

    Server(String httpAddress) {
      this.httpAddress = httpAddress;
    }
  }

  private final DataContext dataContext;
  private final SharedPreferencesRepository sharedPreferencesRepository;
  private final SecureStorageRepository secureStorageRepository;
  private final PilotApiProvider pilotApiProvider;

  @Inject
  public ServerManager(DataContext dataContext,
                       SharedPreferencesRepository sharedPreferencesRepository,
                       SecureStorageRepository secureStorageRepository,
                       PilotApiProvider pilotApiProvider) {
    this.dataContext = dataContext;
    this.sharedPreferencesRepository = sharedPreferencesRepository;
    this.secureStorageRepository = secureStorageRepository;
    this.pilotApiProvider = pilotApiProvider;
  }

  /** The chosen server's address, or null while none was chosen. */
  public String getServerAddress() {
    String target = sharedPreferencesRepository.getServerTarget();
    // Server.valueOf throws IllegalArgumentException when the stored name matches no constant.
    return target == null ? null : Server.valueOf(target).httpAddress;
  }

  /** The stored API key, or else the key in the app's resources. */
  public String getServerKey() {
    String key = secureStorageRepository.getAPIKey();
    // An empty stored key counts as no key.
    return key.isEmpty() ? dataContext.getAppContext().getString(R.string.VELLALIX_API_KEY) : key;
  }

  public boolean allowServerSwitching() {
    return dataContext.allowServerSwitching();
  }

  /** Remembers the server and rebuilds the API clients against it. */
  public void setServer(Server server) {
    // The name is stored before the reset, so clients rebuilt by the reset can see the new target.
    sharedPreferencesRepository.setServerTarget(server.name());
    pilotApiProvider.resetProviders();
  }
}
