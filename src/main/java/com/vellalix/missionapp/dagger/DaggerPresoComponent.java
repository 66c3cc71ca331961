/*
 * Builds and wires the app's object graph for its screens: it keeps a Provider for each service,
 * repository, use case and presenter, and a MembersInjector for each activity, view, presenter or
 * adapter that receives injected fields. Callers get a Builder from builder(), hand it the four
 * modules and call build(), whose constructor runs initialize and then initialize2. Those two
 * methods only link providers to one another; no app object is created until an inject method asks
 * a provider for one. Providers wrapped in DoubleCheck keep the first instance they build for the
 * life of this component, so every screen injected by the same component shares those objects,
 * while unwrapped providers go back to their module method or constructor on each get().
 */
package com.vellalix.missionapp.dagger;

import android.content.Context;

import com.vellalix.missionapp.CameraManager;
import com.vellalix.missionapp.CameraManager_Factory;
import com.vellalix.missionapp.CrashManager;
import com.vellalix.missionapp.CrashManager_Factory;
import com.vellalix.missionapp.GoogleGeocodingWrapper;
import com.vellalix.missionapp.GoogleGeocodingWrapper_Factory;
import com.vellalix.missionapp.IntentManager;
import com.vellalix.missionapp.IntentManager_Factory;
import com.vellalix.missionapp.LocationManagerWrapper;
import com.vellalix.missionapp.LocationManagerWrapper_Factory;
import com.vellalix.missionapp.LogProvider;
import com.vellalix.missionapp.LogProvider_Factory;
import com.vellalix.missionapp.VersionInfo;
import com.vellalix.missionapp.data.CacheManager;
import com.vellalix.missionapp.data.CacheManager_Factory;
import com.vellalix.missionapp.data.DataContext;
import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.data.PushManager;
import com.vellalix.missionapp.data.PushManager_Factory;
import com.vellalix.missionapp.data.ServerManager;
import com.vellalix.missionapp.data.ServerManager_Factory;
import com.vellalix.missionapp.data.location.LocationRepository;
import com.vellalix.missionapp.data.location.LocationRepository_Factory;
import com.vellalix.missionapp.data.network.FlattenedHeaderInterceptor;
import com.vellalix.missionapp.data.network.FlattenedHeaderInterceptor_Factory;
import com.vellalix.missionapp.data.network.HeaderInterceptor;
import com.vellalix.missionapp.data.network.HeaderInterceptor_Factory;
import com.vellalix.missionapp.data.network.HttpErrorHandler;
import com.vellalix.missionapp.data.network.HttpErrorHandler_Factory;
import com.vellalix.missionapp.data.network.LoginApiProvider;
import com.vellalix.missionapp.data.network.LoginApiProvider_Factory;
import com.vellalix.missionapp.data.network.PilotApiProvider;
import com.vellalix.missionapp.data.network.PilotApiProviderInterface;
import com.vellalix.missionapp.data.network.PilotApiProvider_Factory;
import com.vellalix.missionapp.data.repos.AuthTokenRepository;
import com.vellalix.missionapp.data.repos.MissionRepository;
import com.vellalix.missionapp.data.repos.NotificationsRepository;
import com.vellalix.missionapp.data.repos.PilotCertificationRepository;
import com.vellalix.missionapp.data.repos.PilotDeviceRepository;
import com.vellalix.missionapp.data.repos.PilotDroneRepository;
import com.vellalix.missionapp.data.repos.PilotEquipmentRepository;
import com.vellalix.missionapp.data.repos.PilotRepository;
import com.vellalix.missionapp.data.repos.SecureStorageRepository;
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;
import com.vellalix.missionapp.data.repos.WeatherRepository;
import com.vellalix.missionapp.data.service.ArriveDepartService;
import com.vellalix.missionapp.domain.usecases.LoginUseCase;
import com.vellalix.missionapp.domain.usecases.LoginUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.ServerControlUseCase;
import com.vellalix.missionapp.domain.usecases.ServerControlUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.explore.GetDailyMessageUseCase;
import com.vellalix.missionapp.domain.usecases.explore.GetDailyMessageUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.explore.GetLocationUpdatesUseCase;
import com.vellalix.missionapp.domain.usecases.explore.GetLocationUpdatesUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.explore.GetNewNotificationsUseCase;
import com.vellalix.missionapp.domain.usecases.explore.GetNewNotificationsUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.explore.GlobalLocationPreferenceUseCase;
import com.vellalix.missionapp.domain.usecases.explore.GlobalLocationPreferenceUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.explore.VersionCheckUseCase;
import com.vellalix.missionapp.domain.usecases.explore.VersionCheckUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase;
import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase;
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.mission.UpdateClientLAANCUseCase;
import com.vellalix.missionapp.domain.usecases.mission.UpdateClientLAANCUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.notifications.GetNotificationsUseCase;
import com.vellalix.missionapp.domain.usecases.notifications.GetNotificationsUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.notifications.SetPushProviderTagUseCase;
import com.vellalix.missionapp.domain.usecases.notifications.SetPushProviderTagUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.notifications.UpdateNotificationUseCase;
import com.vellalix.missionapp.domain.usecases.notifications.UpdateNotificationUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.profile.PilotCertUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotCertUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.profile.PilotCredentialsUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotCredentialsUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.profile.PilotDeviceUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotDeviceUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.profile.PilotDroneUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotDroneUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.profile.PilotEquipmentListUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotEquipmentListUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.profile.PilotPayoutUseCases;
import com.vellalix.missionapp.domain.usecases.profile.PilotPayoutUseCases_Factory;
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases;
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases_Factory;
import com.vellalix.missionapp.domain.usecases.profile.SetPayoutAccountUseCase;
import com.vellalix.missionapp.domain.usecases.profile.SetPayoutAccountUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.signup.SignUpUseCase;
import com.vellalix.missionapp.domain.usecases.signup.SignUpUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.tracking.GoogleAnalyticsManager;
import com.vellalix.missionapp.domain.usecases.tracking.GoogleAnalyticsManager_Factory;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase_Factory;
import com.vellalix.missionapp.domain.usecases.weather.GetLocalWeatherUseCase;
import com.vellalix.missionapp.domain.usecases.weather.GetLocalWeatherUseCase_Factory;
import com.vellalix.missionapp.presentation.BaseActivity;
import com.vellalix.missionapp.presentation.BaseActivity_MembersInjector;
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVActivity;
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVActivity_MembersInjector;
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVPresenter;
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVPresenter_Factory;
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVActivity;
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVActivity_MembersInjector;
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVPresenter;
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVPresenter_Factory;
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.completedmission.client.CompletedClientMissionActivity;
import com.vellalix.missionapp.presentation.completedmission.client.CompletedClientMissionActivity_MembersInjector;
import com.vellalix.missionapp.presentation.completedmission.client.CompletedClientMissionPresenter;
import com.vellalix.missionapp.presentation.completedmission.client.CompletedClientMissionPresenter_Factory;
import com.vellalix.missionapp.presentation.completedmission.client.CompletedClientMissionPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.completedmission.getty.CompletedGettyMissionActivity;
import com.vellalix.missionapp.presentation.completedmission.getty.CompletedGettyMissionActivity_MembersInjector;
import com.vellalix.missionapp.presentation.completedmission.getty.CompletedGettyMissionPresenter;
import com.vellalix.missionapp.presentation.completedmission.getty.CompletedGettyMissionPresenter_Factory;
import com.vellalix.missionapp.presentation.completedmission.getty.CompletedGettyMissionPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionListActivity;
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionListActivity_MembersInjector;
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionListPresenter;
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionListPresenter_Factory;
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionListPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionsAdapter;
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionsAdapter_MembersInjector;
import com.vellalix.missionapp.presentation.editaddress.EditAddressPresenter;
import com.vellalix.missionapp.presentation.editaddress.EditAddressPresenter_Factory;
import com.vellalix.missionapp.presentation.editaddress.EditAddressPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.editaddress.EditAddressView;
import com.vellalix.missionapp.presentation.editaddress.EditAddressView_MembersInjector;
import com.vellalix.missionapp.presentation.editprofile.EditProfileActivity;
import com.vellalix.missionapp.presentation.editprofile.EditProfileActivity_MembersInjector;
import com.vellalix.missionapp.presentation.editprofile.EditProfilePresenter;
import com.vellalix.missionapp.presentation.editprofile.EditProfilePresenter_Factory;
import com.vellalix.missionapp.presentation.editprofile.EditProfilePresenter_MembersInjector;
import com.vellalix.missionapp.presentation.explore.ExploreActivity;
import com.vellalix.missionapp.presentation.explore.ExploreActivity_MembersInjector;
import com.vellalix.missionapp.presentation.explore.ExplorePresenter;
import com.vellalix.missionapp.presentation.explore.ExplorePresenter_Factory;
import com.vellalix.missionapp.presentation.explore.ExplorePresenter_MembersInjector;
import com.vellalix.missionapp.presentation.explore.learnmore.ClientMissionLearnMoreActivity;
import com.vellalix.missionapp.presentation.explore.learnmore.ClientMissionLearnMoreActivity_MembersInjector;
import com.vellalix.missionapp.presentation.explore.learnmore.ClientMissionLearnMorePresenter;
import com.vellalix.missionapp.presentation.explore.learnmore.ClientMissionLearnMorePresenter_Factory;
import com.vellalix.missionapp.presentation.explore.learnmore.ClientMissionLearnMorePresenter_MembersInjector;
import com.vellalix.missionapp.presentation.fullscreenmissionmap.FullScreenMissionMapActivity;
import com.vellalix.missionapp.presentation.fullscreenmissionmap.FullScreenMissionMapActivity_MembersInjector;
import com.vellalix.missionapp.presentation.fullscreenmissionmap.FullScreenMissionMapPresenter;
import com.vellalix.missionapp.presentation.fullscreenmissionmap.FullScreenMissionMapPresenter_Factory;
import com.vellalix.missionapp.presentation.fullscreenmissionmap.FullScreenMissionMapPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.login.LoginActivity;
import com.vellalix.missionapp.presentation.login.LoginActivity_MembersInjector;
import com.vellalix.missionapp.presentation.login.LoginPresenter;
import com.vellalix.missionapp.presentation.login.LoginPresenter_Factory;
import com.vellalix.missionapp.presentation.login.LoginPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter;
import com.vellalix.missionapp.presentation.navigation.MainNavigationRouter_Factory;
import com.vellalix.missionapp.presentation.notifications.NotificationsActivity;
import com.vellalix.missionapp.presentation.notifications.NotificationsActivity_MembersInjector;
import com.vellalix.missionapp.presentation.notifications.NotificationsPresenter;
import com.vellalix.missionapp.presentation.notifications.NotificationsPresenter_Factory;
import com.vellalix.missionapp.presentation.notifications.NotificationsPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.payout.PayoutActivity;
import com.vellalix.missionapp.presentation.payout.PayoutActivity_MembersInjector;
import com.vellalix.missionapp.presentation.payout.PayoutPresenter;
import com.vellalix.missionapp.presentation.payout.PayoutPresenter_Factory;
import com.vellalix.missionapp.presentation.payout.PayoutPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.profile.ProfileActivity;
import com.vellalix.missionapp.presentation.profile.ProfileActivity_MembersInjector;
import com.vellalix.missionapp.presentation.profile.ProfilePresenter;
import com.vellalix.missionapp.presentation.profile.ProfilePresenter_Factory;
import com.vellalix.missionapp.presentation.profile.ProfilePresenter_MembersInjector;
import com.vellalix.missionapp.presentation.profile.badge.ProfileBadgeActivity;
import com.vellalix.missionapp.presentation.profile.badge.ProfileBadgeActivity_MembersInjector;
import com.vellalix.missionapp.presentation.profile.badge.ProfileBadgePresenter;
import com.vellalix.missionapp.presentation.profile.badge.ProfileBadgePresenter_Factory;
import com.vellalix.missionapp.presentation.profile.badge.ProfileBadgePresenter_MembersInjector;
import com.vellalix.missionapp.presentation.resetpassword.ResetPasswordActivity;
import com.vellalix.missionapp.presentation.resetpassword.ResetPasswordActivity_MembersInjector;
import com.vellalix.missionapp.presentation.resetpassword.ResetPasswordPresenter;
import com.vellalix.missionapp.presentation.resetpassword.ResetPasswordPresenter_Factory;
import com.vellalix.missionapp.presentation.resetpassword.ResetPasswordPresenter_MembersInjector;
import com.vellalix.missionapp.presentation.signup.SignUpActivity;
import com.vellalix.missionapp.presentation.signup.SignUpActivity_MembersInjector;
import com.vellalix.missionapp.presentation.signup.SignupPresenter;
import com.vellalix.missionapp.presentation.signup.SignupPresenter_Factory;
import com.vellalix.missionapp.presentation.signup.SignupPresenter_MembersInjector;
import com.vellalix.missionapp.util.ContactUsManager;
import com.vellalix.missionapp.util.ContactUsManager_Factory;
import com.google.gson.Gson;
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Each inject method hands its target to exactly one MembersInjector field, and every other field
 * exists only to feed those injectors, so adding a screen means adding its provider chain in
 * initialize or initialize2 plus an inject method that overrides one declared on PresoComponent.
 */
public final class DaggerPresoComponent implements PresoComponent {
  /**
   * Context from PresoModule, not wrapped in DoubleCheck, so each get() calls the module method
   * again; it feeds every Context-based object here, namely the location wrapper and repository,
   * push, analytics, camera, geocoding, contact-us and the error manager.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Cached location wrapper; it is the first of the seven providers that every activity injector,
   * including the BaseActivity one, receives.
   */
  private Provider<LocationManagerWrapper> locationManagerWrapperProvider;

  /**
   * Version info from PresoModule, not cached; read by every activity injector and by LogProvider
   * when that is first built.
   */
  private Provider<VersionInfo> providesVersionInfoProvider;

  /**
   * Secure storage from CacheModule, not cached; AuthTokenRepository and ServerManager each pull
   * from it when they are first built, and each pull goes back to the module.
   */
  private Provider<SecureStorageRepository> provideSecureStorageRepoProvider;

  /**
   * Cached auth token repository and the most widely shared input: the cache manager, HTTP error
   * handler, both header interceptors, pilot repository, login use case and pilot credentials use
   * case all read from this one provider.
   */
  private Provider<AuthTokenRepository> providesAuthTokenRepository$MissionApp_Data_releaseProvider;

  /**
   * Cached shared-preferences repository, read by the cache manager, mission, tracking, login,
   * LAANC, location preference and server manager objects and by the client mission presenter.
   */
  private Provider<SharedPreferencesRepository> providesSharedPrefsRepositoryProvider;

  /**
   * DataContext from RepositoryModule, not cached; it reaches both header interceptors,
   * PilotApiProvider, LoginApiProvider and ServerManager, but not the DataModule pilot API held in
   * getPilotApiProvider.
   */
  private Provider<DataContext> dataEnvironmentProvider;

  /**
   * Not cached, so PilotApiProvider, LoginApiProvider and the DataModule pilot API each get their
   * own interceptor object when first built.
   */
  private Provider<FlattenedHeaderInterceptor> flattenedHeaderInterceptorProvider;

  /**
   * Cached PilotApiProvider built with a DataContext; the mission, notifications and weather
   * repositories, the daily message use case and ServerManager take their API from here.
   */
  private Provider<PilotApiProvider> pilotApiProvider;

  /**
   * Cached Gson, shared by the mission repository and LoginApiProvider.
   */
  private Provider<Gson> provideGson$MissionApp_Data_releaseProvider;

  /**
   * Cached login API client; only LoginUseCase consumes it.
   */
  private Provider<LoginApiProvider> loginApiProvider;

  /**
   * Cached; read by ErrorManager and ServerControlUseCase, so each error manager built here is
   * tied to this one ServerManager.
   */
  private Provider<ServerManager> serverManagerProvider;

  /**
   * Cached login use case, a hub for navigation, logging, the explore, profile, reset-password and
   * login presenters; building it first time pulls in pilot use cases, push tagging and tracking.
   */
  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<PushManager> pushManagerProvider;

  private Provider<PilotRepository> providePilotRepositoryProvider;

  private Provider<PilotDroneRepository> providePilotDroneRepositoryProvider;

  private Provider<PilotDroneUseCase> pilotDroneUseCaseProvider;

  private Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider;

  private Provider<PilotUseCases> pilotUseCasesProvider;

  private Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider;

  private Provider<TrackingUseCase> trackingUseCaseProvider;

  private Provider<NavigationUseCase> navigationUseCaseProvider;

  /**
   * Cached router, injected into every activity beside the navigation use case.
   */
  private Provider<MainNavigationRouter> mainNavigationRouterProvider;

  private Provider<Cache> provideOkHttpCache$MissionApp_Data_releaseProvider;

  private Provider<JSONConverterFactory> provideConverterFactory$MissionApp_Data_releaseProvider;

  /**
   * Cached HTTP error handler, given to both pilot API providers but not to the login API client.
   */
  private Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Pilot API from DataModule, typed as the interface and built without a DataContext; the pilot,
   * drone, certification, device and equipment repositories read this one, not pilotApiProvider,
   * so pick the matching provider when adding a repository.
   */
  private Provider<PilotApiProviderInterface> getPilotApiProvider;

  /**
   * Cached cache manager combining the auth token and shared-preferences repositories.
   */
  private Provider<CacheManager> cacheManagerProvider;

  /**
   * ErrorManager from DataModule, not cached: each activity or presenter injection calls get()
   * again, so screens do not share an error manager through this component.
   */
  private Provider<ErrorManager> provideErrorManagerProvider;

  /**
   * Cached log provider; it depends on the login use case, and the crash manager and contact-us
   * manager are built on top of it.
   */
  private Provider<LogProvider> logProvider;

  private Provider<CrashManager> crashManagerProvider;

  private Provider<PilotCredentialsUseCase> pilotCredentialsUseCaseProvider;

  private Provider<ServerControlUseCase> serverControlUseCaseProvider;

  private Provider<MissionRepository> provideMissionRepositoryProvider;

  private Provider<ArriveDepartService> provideArriveDepartServiceProvider;

  private Provider<MissionUseCase> missionUseCaseProvider;

  private Provider<NotificationsRepository> provideNotificationsRepositoryProvider;

  private Provider<UpdateNotificationUseCase> updateNotificationUseCaseProvider;

  private Provider<UpdateClientLAANCUseCase> updateClientLAANCUseCaseProvider;

  private Provider<IntentManager> intentManagerProvider;

  /**
   * Fills the explore presenter's injected fields, tracking and error manager; it is handed to the
   * presenter's factory rather than called from an inject method.
   */
  private MembersInjector<ExplorePresenter> explorePresenterMembersInjector;

  private Provider<WeatherRepository> provideWeatherRepositoryProvider;

  private Provider<GetLocalWeatherUseCase> getLocalWeatherUseCaseProvider;

  private Provider<GetDailyMessageUseCase> getDailyMessageUseCaseProvider;

  private Provider<ClientMissionListUseCase> clientMissionListUseCaseProvider;

  private Provider<GetNewNotificationsUseCase> getNewNotificationsUseCaseProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<GetLocationUpdatesUseCase> getLocationUpdatesUseCaseProvider;

  private Provider<GlobalLocationPreferenceUseCase> globalLocationPreferenceUseCaseProvider;

  private Provider<VersionCheckUseCase> versionCheckUseCaseProvider;

  /**
   * Cached explore presenter with the widest set of inputs, fourteen providers including its
   * members injector.
   */
  private Provider<ExplorePresenter> explorePresenterProvider;

  private MembersInjector<ExploreActivity> exploreActivityMembersInjector;

  /**
   * Sets only the seven members every activity shares, with no presenter.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Each presenter type below has a members injector built from the same two providers, tracking
   * and error manager, followed by its cached presenter provider and its activity injector.
   */
  private MembersInjector<AvailableMissionWVPresenter> availableMissionWVPresenterMembersInjector;

  private Provider<AvailableMissionWVPresenter> availableMissionWVPresenterProvider;

  private MembersInjector<AvailableMissionWVActivity> availableMissionWVActivityMembersInjector;

  private MembersInjector<ClientMissionWVPresenter> clientMissionWVPresenterMembersInjector;

  private Provider<ClientMissionWVPresenter> clientMissionWVPresenterProvider;

  private MembersInjector<ClientMissionWVActivity> clientMissionWVActivityMembersInjector;

  private MembersInjector<ClientMissionLearnMorePresenter> clientMissionLearnMorePresenterMembersInjector;

  private Provider<PilotCertificationRepository> providePilotCertificationRepositoryProvider;

  private Provider<PilotCertUseCase> pilotCertUseCaseProvider;

  private Provider<ClientMissionLearnMorePresenter> clientMissionLearnMorePresenterProvider;

  private MembersInjector<ClientMissionLearnMoreActivity> clientMissionLearnMoreActivityMembersInjector;

  private MembersInjector<CompletedClientMissionPresenter> completedClientMissionPresenterMembersInjector;

  private Provider<CompletedClientMissionPresenter> completedClientMissionPresenterProvider;

  private MembersInjector<CompletedClientMissionActivity> completedClientMissionActivityMembersInjector;

  private MembersInjector<CompletedGettyMissionPresenter> completedGettyMissionPresenterMembersInjector;

  private Provider<CompletedGettyMissionPresenter> completedGettyMissionPresenterProvider;

  private MembersInjector<CompletedGettyMissionActivity> completedGettyMissionActivityMembersInjector;

  private MembersInjector<CompletedMissionListPresenter> completedMissionListPresenterMembersInjector;

  private Provider<CompletedMissionListPresenter> completedMissionListPresenterProvider;

  private MembersInjector<CompletedMissionListActivity> completedMissionListActivityMembersInjector;

  private MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector;

  private Provider<CameraManager> cameraManagerProvider;

  private Provider<PilotDeviceRepository> providePilotDeviceRepositoryProvider;

  private Provider<PilotDeviceUseCase> pilotDeviceUseCaseProvider;

  private Provider<PilotEquipmentRepository> providePilotEquipmentRepositoryProvider;

  private Provider<PilotEquipmentListUseCase> pilotEquipmentListUseCaseProvider;

  private Provider<EditProfilePresenter> editProfilePresenterProvider;

  private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

  private MembersInjector<FullScreenMissionMapPresenter> fullScreenMissionMapPresenterMembersInjector;

  private Provider<FullScreenMissionMapPresenter> fullScreenMissionMapPresenterProvider;

  private MembersInjector<FullScreenMissionMapActivity> fullScreenMissionMapActivityMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<NotificationsPresenter> notificationsPresenterMembersInjector;

  private Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private Provider<NotificationsPresenter> notificationsPresenterProvider;

  private MembersInjector<NotificationsActivity> notificationsActivityMembersInjector;

  private MembersInjector<PayoutPresenter> payoutPresenterMembersInjector;

  private Provider<PilotPayoutUseCases> pilotPayoutUseCasesProvider;

  private Provider<SetPayoutAccountUseCase> setPayoutAccountUseCaseProvider;

  private Provider<PayoutPresenter> payoutPresenterProvider;

  private MembersInjector<PayoutActivity> payoutActivityMembersInjector;

  private MembersInjector<ProfileBadgePresenter> profileBadgePresenterMembersInjector;

  private Provider<ProfileBadgePresenter> profileBadgePresenterProvider;

  private MembersInjector<ProfileBadgeActivity> profileBadgeActivityMembersInjector;

  private MembersInjector<SignupPresenter> signupPresenterMembersInjector;

  /**
   * Scheduler from DataModule, not cached; only the sign-up use case reads it.
   */
  private Provider<Scheduler> provideOperateSchedulerProvider;

  private Provider<SignUpUseCase> signUpUseCaseProvider;

  private Provider<SignupPresenter> signupPresenterProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private Provider<ContactUsManager> contactUsManagerProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<EditAddressPresenter> editAddressPresenterMembersInjector;

  /**
   * Not cached; only the cached edit-address presenter reads it, so one wrapper is built with that
   * presenter.
   */
  private Provider<GoogleGeocodingWrapper> googleGeocodingWrapperProvider;

  private Provider<EditAddressPresenter> editAddressPresenterProvider;

  /**
   * Sets only the edit-address presenter on the view.
   */
  private MembersInjector<EditAddressView> editAddressViewMembersInjector;

  /**
   * Receives the same cached presenter provider as the completed-mission list activity, so the
   * adapter and that activity get one shared presenter object.
   */
  private MembersInjector<CompletedMissionsAdapter> completedMissionsAdapterMembersInjector;

  /**
   * initialize must run before initialize2, because initialize2 passes fields such as
   * trackingUseCaseProvider and navigationUseCaseProvider that initialize assigns; reversing them
   * would hand null providers to the factories. Private, so the only way in is Builder.build after
   * its module checks.
   */
  private DaggerPresoComponent(Builder builder) {  initialize(builder);  initialize2(builder);
}


/**
 * Returns an empty Builder; build() then fails until all four modules are set.
 */
public static Builder builder() {  return new Builder();
}


/**
 * Assignment order is a rule here: each create call captures the provider object currently in the
 * field, so a field must be assigned before any line that passes it, or that factory holds null.
 * The method only wires providers; DoubleCheck defers construction to the first get().
 */
@SuppressWarnings("unchecked")
private void initialize(final Builder builder) {  this.provideApplicationContextProvider = PresoModule_ProvideApplicationContextFactory.create(builder.presoModule);
// Cached, so the first activity injection builds one wrapper from the Context and every later
// activity reuses it.
this.locationManagerWrapperProvider = DoubleCheck.provider(LocationManagerWrapper_Factory.create(provideApplicationContextProvider));
// Version info is read from the module on each get(), not cached.
this.providesVersionInfoProvider = PresoModule_ProvidesVersionInfoFactory.create(builder.presoModule);
  // Converter factory and OkHttp cache come first because both pilot API providers and the login
  // API client take them.
  this.provideConverterFactory$MissionApp_Data_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvideConverterFactory$MissionApp_Data_releaseFactory.create(builder.repositoryModule));
  this.provideOkHttpCache$MissionApp_Data_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvideOkHttpCache$MissionApp_Data_releaseFactory.create(builder.repositoryModule));
  // Assigned before the auth token repository so its factory captures a non-null provider.
  this.provideSecureStorageRepoProvider = CacheModule_ProvideSecureStorageRepoFactory.create(builder.cacheModule);
  // The RepositoryModule factory receives the secure storage provider and reads it once, when
  // DoubleCheck first builds the repository.
  this.providesAuthTokenRepository$MissionApp_Data_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvidesAuthTokenRepository$MissionApp_Data_releaseFactory.create(builder.repositoryModule, provideSecureStorageRepoProvider));
  this.providesSharedPrefsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesSharedPrefsRepositoryFactory.create(builder.repositoryModule));
  // Cache manager joins the auth token and shared-preferences repositories; the error handler and
  // the mission, pilot and certification repositories read it later.
  this.cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory.create(providesAuthTokenRepository$MissionApp_Data_releaseProvider, providesSharedPrefsRepositoryProvider));
  // Error handler needs the auth token repository and cache manager, both assigned just above.
  this.httpErrorHandlerProvider = DoubleCheck.provider(HttpErrorHandler_Factory.create(providesAuthTokenRepository$MissionApp_Data_releaseProvider, cacheManagerProvider));
  // DataContext and the two interceptors are plain factories, so they are rebuilt for each
  // consumer that is itself first built.
  this.dataEnvironmentProvider = RepositoryModule_DataEnvironmentFactory.create(builder.repositoryModule);
  this.headerInterceptorProvider = HeaderInterceptor_Factory.create(providesAuthTokenRepository$MissionApp_Data_releaseProvider, dataEnvironmentProvider);
  this.flattenedHeaderInterceptorProvider = FlattenedHeaderInterceptor_Factory.create(providesAuthTokenRepository$MissionApp_Data_releaseProvider, dataEnvironmentProvider);
  // On first get(), DoubleCheck builds PilotApiProvider once from the converter factory, OkHttp
  // cache, error handler, a new HeaderInterceptor, a new FlattenedHeaderInterceptor and a
  // DataContext, then returns that same object to every later caller.
  this.pilotApiProvider = DoubleCheck.provider(PilotApiProvider_Factory.create(provideConverterFactory$MissionApp_Data_releaseProvider, provideOkHttpCache$MissionApp_Data_releaseProvider, httpErrorHandlerProvider, headerInterceptorProvider, flattenedHeaderInterceptorProvider, dataEnvironmentProvider));
  this.provideGson$MissionApp_Data_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvideGson$MissionApp_Data_releaseFactory.create(builder.repositoryModule));
  // Mission repository combines the DataContext-based pilot API, the cache manager and Gson.
  this.provideMissionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMissionRepositoryFactory.create(builder.repositoryModule, pilotApiProvider, cacheManagerProvider, provideGson$MissionApp_Data_releaseProvider));
  this.provideArriveDepartServiceProvider = DoubleCheck.provider(RepositoryModule_ProvideArriveDepartServiceFactory.create(builder.repositoryModule, provideMissionRepositoryProvider));
  // Mission use case reads the mission repository, the arrive/depart service and shared
  // preferences; navigation, LAANC, intent handling and several presenters depend on it.
  this.missionUseCaseProvider = DoubleCheck.provider(MissionUseCase_Factory.create(provideMissionRepositoryProvider, provideArriveDepartServiceProvider, providesSharedPrefsRepositoryProvider));
  // Notifications repository reads the DataContext-based pilot API; update, new-notification and
  // list use cases all share it.
  this.provideNotificationsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNotificationsRepositoryFactory.create(builder.repositoryModule, pilotApiProvider));
  this.updateNotificationUseCaseProvider = DoubleCheck.provider(UpdateNotificationUseCase_Factory.create(provideNotificationsRepositoryProvider));
  // Login API client takes the OkHttp cache, Gson, the flattened interceptor and DataContext, but
  // no converter factory, header interceptor or HTTP error handler.
  this.loginApiProvider = DoubleCheck.provider(LoginApiProvider_Factory.create(provideOkHttpCache$MissionApp_Data_releaseProvider, provideGson$MissionApp_Data_releaseProvider, flattenedHeaderInterceptorProvider, dataEnvironmentProvider));
  // DataModule pilot API takes the same inputs as pilotApiProvider minus the DataContext.
  this.getPilotApiProvider = DoubleCheck.provider(DataModule_GetPilotApiProviderFactory.create(builder.dataModule, provideConverterFactory$MissionApp_Data_releaseProvider, provideOkHttpCache$MissionApp_Data_releaseProvider, httpErrorHandlerProvider, headerInterceptorProvider, flattenedHeaderInterceptorProvider));
  // Pilot repository reads the DataModule pilot API, the auth token repository and the cache
  // manager.
  this.providePilotRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePilotRepositoryFactory.create(builder.repositoryModule, getPilotApiProvider, providesAuthTokenRepository$MissionApp_Data_releaseProvider, cacheManagerProvider));
  // Push manager only needs the Context.
  this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(provideApplicationContextProvider));
  this.providePilotDroneRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePilotDroneRepositoryFactory.create(builder.repositoryModule, getPilotApiProvider));
  this.pilotDroneUseCaseProvider = DoubleCheck.provider(PilotDroneUseCase_Factory.create(providePilotDroneRepositoryProvider));
  // Push tagging reads the push manager, pilot repository and drone use case, so all three are
  // assigned above.
  this.setPushProviderTagUseCaseProvider = DoubleCheck.provider(SetPushProviderTagUseCase_Factory.create(pushManagerProvider, providePilotRepositoryProvider, pilotDroneUseCaseProvider));
  // Pilot use cases reuse the push tagging use case built just above.
  this.pilotUseCasesProvider = DoubleCheck.provider(PilotUseCases_Factory.create(providePilotRepositoryProvider, setPushProviderTagUseCaseProvider));
  this.googleAnalyticsManagerProvider = DoubleCheck.provider(GoogleAnalyticsManager_Factory.create(provideApplicationContextProvider));
  // Tracking reads the analytics manager and shared preferences; nearly every injector below takes
  // it.
  this.trackingUseCaseProvider = DoubleCheck.provider(TrackingUseCase_Factory.create(googleAnalyticsManagerProvider, providesSharedPrefsRepositoryProvider));
  // Login use case has seven inputs, so its first get() also builds the login API client, cache
  // manager, pilot use cases, push tagging and tracking if they do not exist yet.
  this.loginUseCaseProvider = DoubleCheck.provider(LoginUseCase_Factory.create(providesSharedPrefsRepositoryProvider, providesAuthTokenRepository$MissionApp_Data_releaseProvider, loginApiProvider, cacheManagerProvider, pilotUseCasesProvider, setPushProviderTagUseCaseProvider, trackingUseCaseProvider));
  this.navigationUseCaseProvider = DoubleCheck.provider(NavigationUseCase_Factory.create(missionUseCaseProvider, updateNotificationUseCaseProvider, loginUseCaseProvider));
  // The router gets a no-op members injector, so only its constructor inputs, tracking and
  // navigation, are set.
  this.mainNavigationRouterProvider = DoubleCheck.provider(MainNavigationRouter_Factory.create(MembersInjectors.<MainNavigationRouter>noOp(), trackingUseCaseProvider, navigationUseCaseProvider));
  // ServerManager reads the DataContext, both storage repositories and the DataContext-based pilot
  // API.
  this.serverManagerProvider = DoubleCheck.provider(ServerManager_Factory.create(dataEnvironmentProvider, providesSharedPrefsRepositoryProvider, provideSecureStorageRepoProvider, pilotApiProvider));
  // Not wrapped in DoubleCheck; each get() asks DataModule for an error manager built from
  // ServerManager and the Context.
  this.provideErrorManagerProvider = DataModule_ProvideErrorManagerFactory.create(builder.dataModule, serverManagerProvider, provideApplicationContextProvider);
  // Log provider reads version info and the login use case, so its first get() can trigger the
  // whole login chain.
  this.logProvider = DoubleCheck.provider(LogProvider_Factory.create(providesVersionInfoProvider, loginUseCaseProvider));
  // Crash manager only reads the log provider.
  this.crashManagerProvider = DoubleCheck.provider(CrashManager_Factory.create(logProvider));
  // LAANC update use case reads the mission repository, navigation, mission use case and shared
  // preferences.
  this.updateClientLAANCUseCaseProvider = DoubleCheck.provider(UpdateClientLAANCUseCase_Factory.create(provideMissionRepositoryProvider, navigationUseCaseProvider, missionUseCaseProvider, providesSharedPrefsRepositoryProvider));
  // Intent manager takes the error manager provider, not an instance, so when the cached manager
  // is built it asks DataModule for one error manager.
  this.intentManagerProvider = DoubleCheck.provider(IntentManager_Factory.create(updateClientLAANCUseCaseProvider, missionUseCaseProvider, navigationUseCaseProvider, provideErrorManagerProvider));
  // Members injector for the explore presenter; assigned before the presenter provider that takes
  // it.
  this.explorePresenterMembersInjector = ExplorePresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Weather repository uses the DataContext-based pilot API.
  this.provideWeatherRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWeatherRepositoryFactory.create(builder.repositoryModule, pilotApiProvider));
  this.getLocalWeatherUseCaseProvider = DoubleCheck.provider(GetLocalWeatherUseCase_Factory.create(provideWeatherRepositoryProvider));
  // Daily message use case reads pilotApiProvider directly, with no repository between.
  this.getDailyMessageUseCaseProvider = DoubleCheck.provider(GetDailyMessageUseCase_Factory.create(pilotApiProvider));
  this.clientMissionListUseCaseProvider = DoubleCheck.provider(ClientMissionListUseCase_Factory.create(provideMissionRepositoryProvider));
  this.getNewNotificationsUseCaseProvider = DoubleCheck.provider(GetNewNotificationsUseCase_Factory.create(provideNotificationsRepositoryProvider));
  // Cached location repository; the explore presenter receives both this and the uncached location
  // updates use case built on it.
  this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create(provideApplicationContextProvider));
  // Not cached, but since the explore presenter is cached it is built once with that presenter.
  this.getLocationUpdatesUseCaseProvider = GetLocationUpdatesUseCase_Factory.create(locationRepositoryProvider);
  // Location preference reads shared preferences only.
  this.globalLocationPreferenceUseCaseProvider = DoubleCheck.provider(GlobalLocationPreferenceUseCase_Factory.create(providesSharedPrefsRepositoryProvider));
  // Version check goes through the pilot repository.
  this.versionCheckUseCaseProvider = DoubleCheck.provider(VersionCheckUseCase_Factory.create(providePilotRepositoryProvider));
  // Explore presenter factory takes the members injector first so the tracking and error manager
  // fields are set on the new presenter after its constructor runs.
  this.explorePresenterProvider = DoubleCheck.provider(ExplorePresenter_Factory.create(explorePresenterMembersInjector, locationManagerWrapperProvider, getLocalWeatherUseCaseProvider, getDailyMessageUseCaseProvider, clientMissionListUseCaseProvider, missionUseCaseProvider, getNewNotificationsUseCaseProvider, loginUseCaseProvider, getLocationUpdatesUseCaseProvider, locationRepositoryProvider, globalLocationPreferenceUseCaseProvider, versionCheckUseCaseProvider, pilotUseCasesProvider, navigationUseCaseProvider));
  // Explore activity gets the seven common providers plus intent manager, log provider and its
  // presenter, in the order the injector's create method declares.
  this.exploreActivityMembersInjector = ExploreActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, intentManagerProvider, logProvider, explorePresenterProvider);
  // BaseActivity injector takes only the seven common providers.
  this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider);
  // Available-mission presenter injector; same pattern of tracking plus error manager.
  this.availableMissionWVPresenterMembersInjector = AvailableMissionWVPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Pilot credentials read only the auth token repository.
  this.pilotCredentialsUseCaseProvider = DoubleCheck.provider(PilotCredentialsUseCase_Factory.create(providesAuthTokenRepository$MissionApp_Data_releaseProvider));
  // Server control wraps the cached ServerManager; the available-mission, client-mission and login
  // presenters use it.
  this.serverControlUseCaseProvider = DoubleCheck.provider(ServerControlUseCase_Factory.create(serverManagerProvider));
  // Available-mission presenter combines the mission, credentials, server control and navigation
  // use cases.
  this.availableMissionWVPresenterProvider = DoubleCheck.provider(AvailableMissionWVPresenter_Factory.create(availableMissionWVPresenterMembersInjector, missionUseCaseProvider, pilotCredentialsUseCaseProvider, serverControlUseCaseProvider, navigationUseCaseProvider));
  // Activity injector: the seven common providers plus the cached presenter.
  this.availableMissionWVActivityMembersInjector = AvailableMissionWVActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, availableMissionWVPresenterProvider);
  this.clientMissionWVPresenterMembersInjector = ClientMissionWVPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Client-mission presenter also reads pilot use cases and shared preferences directly.
  this.clientMissionWVPresenterProvider = DoubleCheck.provider(ClientMissionWVPresenter_Factory.create(clientMissionWVPresenterMembersInjector, pilotUseCasesProvider, missionUseCaseProvider, pilotCredentialsUseCaseProvider, serverControlUseCaseProvider, providesSharedPrefsRepositoryProvider, navigationUseCaseProvider));
  // Unlike the explore injector, here the presenter comes before the log provider.
  this.clientMissionWVActivityMembersInjector = ClientMissionWVActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, clientMissionWVPresenterProvider, logProvider);
  this.clientMissionLearnMorePresenterMembersInjector = ClientMissionLearnMorePresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Certification repository uses the DataModule pilot API and the cache manager.
  this.providePilotCertificationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePilotCertificationRepositoryFactory.create(builder.repositoryModule, getPilotApiProvider, cacheManagerProvider));
  this.pilotCertUseCaseProvider = DoubleCheck.provider(PilotCertUseCase_Factory.create(providePilotCertificationRepositoryProvider));
  // Learn-more presenter reads pilot, certification and drone use cases.
  this.clientMissionLearnMorePresenterProvider = DoubleCheck.provider(ClientMissionLearnMorePresenter_Factory.create(clientMissionLearnMorePresenterMembersInjector, pilotUseCasesProvider, pilotCertUseCaseProvider, pilotDroneUseCaseProvider, navigationUseCaseProvider));
  this.clientMissionLearnMoreActivityMembersInjector = ClientMissionLearnMoreActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, clientMissionLearnMorePresenterProvider);
  this.completedClientMissionPresenterMembersInjector = CompletedClientMissionPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Completed client and Getty presenters take the same two use cases: mission and navigation.
  this.completedClientMissionPresenterProvider = DoubleCheck.provider(CompletedClientMissionPresenter_Factory.create(completedClientMissionPresenterMembersInjector, missionUseCaseProvider, navigationUseCaseProvider));
  this.completedClientMissionActivityMembersInjector = CompletedClientMissionActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, completedClientMissionPresenterProvider);
  this.completedGettyMissionPresenterMembersInjector = CompletedGettyMissionPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  this.completedGettyMissionPresenterProvider = DoubleCheck.provider(CompletedGettyMissionPresenter_Factory.create(completedGettyMissionPresenterMembersInjector, missionUseCaseProvider, navigationUseCaseProvider));
  this.completedGettyMissionActivityMembersInjector = CompletedGettyMissionActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, completedGettyMissionPresenterProvider);
  this.completedMissionListPresenterMembersInjector = CompletedMissionListPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Completed-mission list presenter reads the client mission list use case; this cached provider
  // is also given to the adapter's injector in initialize2.
  this.completedMissionListPresenterProvider = DoubleCheck.provider(CompletedMissionListPresenter_Factory.create(completedMissionListPresenterMembersInjector, clientMissionListUseCaseProvider, navigationUseCaseProvider));
  this.completedMissionListActivityMembersInjector = CompletedMissionListActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, completedMissionListPresenterProvider);
  this.editProfilePresenterMembersInjector = EditProfilePresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Camera manager only needs the Context and is read only by the edit-profile presenter.
  this.cameraManagerProvider = DoubleCheck.provider(CameraManager_Factory.create(provideApplicationContextProvider));
  // Device and equipment repositories both use the DataModule pilot API.
  this.providePilotDeviceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePilotDeviceRepositoryFactory.create(builder.repositoryModule, getPilotApiProvider));
  this.pilotDeviceUseCaseProvider = DoubleCheck.provider(PilotDeviceUseCase_Factory.create(providePilotDeviceRepositoryProvider));
  this.providePilotEquipmentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePilotEquipmentRepositoryFactory.create(builder.repositoryModule, getPilotApiProvider));
  this.pilotEquipmentListUseCaseProvider = DoubleCheck.provider(PilotEquipmentListUseCase_Factory.create(providePilotEquipmentRepositoryProvider));
  // Edit-profile presenter takes seven providers after its members injector: camera, pilot,
  // certification, drone, device, equipment and navigation.
  this.editProfilePresenterProvider = DoubleCheck.provider(EditProfilePresenter_Factory.create(editProfilePresenterMembersInjector, cameraManagerProvider, pilotUseCasesProvider, pilotCertUseCaseProvider, pilotDroneUseCaseProvider, pilotDeviceUseCaseProvider, pilotEquipmentListUseCaseProvider, navigationUseCaseProvider));
  this.editProfileActivityMembersInjector = EditProfileActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, editProfilePresenterProvider);
  this.fullScreenMissionMapPresenterMembersInjector = FullScreenMissionMapPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Full-screen map presenter needs only navigation.
  this.fullScreenMissionMapPresenterProvider = DoubleCheck.provider(FullScreenMissionMapPresenter_Factory.create(fullScreenMissionMapPresenterMembersInjector, navigationUseCaseProvider));
  this.fullScreenMissionMapActivityMembersInjector = FullScreenMissionMapActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, fullScreenMissionMapPresenterProvider);
  this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Login presenter reads login, server control and navigation use cases.
  this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(loginPresenterMembersInjector, loginUseCaseProvider, serverControlUseCaseProvider, navigationUseCaseProvider));
  this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, loginPresenterProvider);
  this.notificationsPresenterMembersInjector = NotificationsPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Notification list use case shares the cached notifications repository.
  this.getNotificationsUseCaseProvider = DoubleCheck.provider(GetNotificationsUseCase_Factory.create(provideNotificationsRepositoryProvider));
  this.notificationsPresenterProvider = DoubleCheck.provider(NotificationsPresenter_Factory.create(notificationsPresenterMembersInjector, getNotificationsUseCaseProvider, navigationUseCaseProvider));
  this.notificationsActivityMembersInjector = NotificationsActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, notificationsPresenterProvider);
  this.payoutPresenterMembersInjector = PayoutPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Payout use cases combine the pilot repository with the client mission list use case.
  this.pilotPayoutUseCasesProvider = DoubleCheck.provider(PilotPayoutUseCases_Factory.create(providePilotRepositoryProvider, clientMissionListUseCaseProvider));
  // Payout account setting uses only the pilot repository.
  this.setPayoutAccountUseCaseProvider = DoubleCheck.provider(SetPayoutAccountUseCase_Factory.create(providePilotRepositoryProvider));
  this.payoutPresenterProvider = DoubleCheck.provider(PayoutPresenter_Factory.create(payoutPresenterMembersInjector, pilotPayoutUseCasesProvider, setPayoutAccountUseCaseProvider, navigationUseCaseProvider));
  this.payoutActivityMembersInjector = PayoutActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, payoutPresenterProvider);
  this.profileBadgePresenterMembersInjector = ProfileBadgePresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Badge presenter reads pilot, certification and navigation use cases.
  this.profileBadgePresenterProvider = DoubleCheck.provider(ProfileBadgePresenter_Factory.create(profileBadgePresenterMembersInjector, pilotUseCasesProvider, pilotCertUseCaseProvider, navigationUseCaseProvider));
  this.profileBadgeActivityMembersInjector = ProfileBadgeActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, profileBadgePresenterProvider);
}

/**
 * Continues wiring with fields set by initialize, such as tracking, navigation, login and the
 * completed-mission list presenter, so it only works after initialize has run.
 */
@SuppressWarnings("unchecked")
private void initialize2(final Builder builder) {  this.signupPresenterMembersInjector = SignupPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
// Scheduler is assigned before the sign-up use case that captures it.
this.provideOperateSchedulerProvider = DataModule_ProvideOperateSchedulerFactory.create(builder.dataModule);
  // Sign-up reads the pilot repository, push tagging and the scheduler.
  this.signUpUseCaseProvider = DoubleCheck.provider(SignUpUseCase_Factory.create(providePilotRepositoryProvider, setPushProviderTagUseCaseProvider, provideOperateSchedulerProvider));
  this.signupPresenterProvider = DoubleCheck.provider(SignupPresenter_Factory.create(signupPresenterMembersInjector, signUpUseCaseProvider, navigationUseCaseProvider));
  this.signUpActivityMembersInjector = SignUpActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, signupPresenterProvider);
  this.profilePresenterMembersInjector = ProfilePresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Profile presenter reads pilot, login and navigation use cases.
  this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenter_Factory.create(profilePresenterMembersInjector, pilotUseCasesProvider, loginUseCaseProvider, navigationUseCaseProvider));
  // Contact-us manager reads the Context and log provider, both from initialize.
  this.contactUsManagerProvider = DoubleCheck.provider(ContactUsManager_Factory.create(provideApplicationContextProvider, logProvider));
  // Profile activity gets the seven common providers, its presenter and the contact-us manager.
  this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, profilePresenterProvider, contactUsManagerProvider);
  this.resetPasswordPresenterMembersInjector = ResetPasswordPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Reset-password presenter reads login and navigation use cases.
  this.resetPasswordPresenterProvider = DoubleCheck.provider(ResetPasswordPresenter_Factory.create(resetPasswordPresenterMembersInjector, loginUseCaseProvider, navigationUseCaseProvider));
  this.resetPasswordActivityMembersInjector = ResetPasswordActivity_MembersInjector.create(locationManagerWrapperProvider, providesVersionInfoProvider, navigationUseCaseProvider, mainNavigationRouterProvider, trackingUseCaseProvider, provideErrorManagerProvider, crashManagerProvider, resetPasswordPresenterProvider);
  this.editAddressPresenterMembersInjector = EditAddressPresenter_MembersInjector.create(trackingUseCaseProvider, provideErrorManagerProvider);
  // Plain factory; a new geocoding wrapper is made on each get().
  this.googleGeocodingWrapperProvider = GoogleGeocodingWrapper_Factory.create(provideApplicationContextProvider);
  // Edit-address presenter reads the geocoding wrapper and navigation.
  this.editAddressPresenterProvider = DoubleCheck.provider(EditAddressPresenter_Factory.create(editAddressPresenterMembersInjector, googleGeocodingWrapperProvider, navigationUseCaseProvider));
  // View injector receives only the cached edit-address presenter, so each view injected here gets
  // the same presenter object.
  this.editAddressViewMembersInjector = EditAddressView_MembersInjector.create(editAddressPresenterProvider);
  // Adapter injector reuses the list presenter provider from initialize, so adapter and list
  // activity share one presenter.
  this.completedMissionsAdapterMembersInjector = CompletedMissionsAdapter_MembersInjector.create(completedMissionListPresenterProvider);
}


/**
 * On the first call this pulls every provider the explore injector holds, building cached objects
 * along the chain, for example navigation builds mission, notification-update and login use cases;
 * a second call reuses those cached objects but gets a new ErrorManager.
 */
@Override
public void inject(ExploreActivity activity) {
  exploreActivityMembersInjector.injectMembers(activity);}

/**
 * Java picks an inject overload by the argument's static type, so an activity passed as a
 * BaseActivity reference lands here and gets only the seven common members, not its presenter.
 */
@Override
public void inject(BaseActivity activity) {
  baseActivityMembersInjector.injectMembers(activity);}

/**
 * Sets common members and the cached available-mission presenter.
 */
@Override
public void inject(AvailableMissionWVActivity activity) {
  availableMissionWVActivityMembersInjector.injectMembers(activity);}

/**
 * Sets common members, the client-mission presenter and the log provider.
 */
@Override
public void inject(ClientMissionWVActivity activity) {
  clientMissionWVActivityMembersInjector.injectMembers(activity);}

@Override
public void inject(ClientMissionLearnMoreActivity activity) {
  clientMissionLearnMoreActivityMembersInjector.injectMembers(activity);}

/**
 * Completed client and Getty screens each get their own cached presenter.
 */
@Override
public void inject(CompletedClientMissionActivity activity) {
  completedClientMissionActivityMembersInjector.injectMembers(activity);}

@Override
public void inject(CompletedGettyMissionActivity activity) {
  completedGettyMissionActivityMembersInjector.injectMembers(activity);}

/**
 * The list activity receives the same presenter object later given to CompletedMissionsAdapter.
 */
@Override
public void inject(CompletedMissionListActivity activity) {
  completedMissionListActivityMembersInjector.injectMembers(activity);}

/**
 * Building the edit-profile presenter on first call also builds the camera manager and the device
 * and equipment repositories.
 */
@Override
public void inject(EditProfileActivity activity) {
  editProfileActivityMembersInjector.injectMembers(activity);}

@Override
public void inject(FullScreenMissionMapActivity activity) {
  fullScreenMissionMapActivityMembersInjector.injectMembers(activity);}

/**
 * First call builds the login presenter and, through it, the login use case chain if nothing built
 * it earlier.
 */
@Override
public void inject(LoginActivity activity) {
  loginActivityMembersInjector.injectMembers(activity);}

/**
 * Notifications activity shares the notifications repository with navigation through the cached
 * use cases.
 */
@Override
public void inject(NotificationsActivity activity) {
  notificationsActivityMembersInjector.injectMembers(activity);}

/**
 * Payout presenter build also builds payout and account-setting use cases.
 */
@Override
public void inject(PayoutActivity activity) {
  payoutActivityMembersInjector.injectMembers(activity);}

@Override
public void inject(ProfileBadgeActivity activity) {
  profileBadgeActivityMembersInjector.injectMembers(activity);}

/**
 * Sign-up presenter build pulls the scheduler from DataModule once.
 */
@Override
public void inject(SignUpActivity activity) {
  signUpActivityMembersInjector.injectMembers(activity);}

/**
 * Adds the contact-us manager alongside the common members and presenter.
 */
@Override
public void inject(ProfileActivity activity) {
  profileActivityMembersInjector.injectMembers(activity);}

@Override
public void inject(ResetPasswordActivity activity) {
  resetPasswordActivityMembersInjector.injectMembers(activity);}

/**
 * Only the edit-address presenter is set on the view.
 */
@Override
public void inject(EditAddressView view) {
  editAddressViewMembersInjector.injectMembers(view);}

/**
 * Re-sets tracking and a fresh ErrorManager on the presenter passed in; the cached presenter
 * already got these when it was built, so calling this replaces its error manager.
 */
@Override
public void inject(EditAddressPresenter presenter) {
  editAddressPresenterMembersInjector.injectMembers(presenter);}

/**
 * Only the completed-mission list presenter is set on the adapter.
 */
@Override
public void inject(CompletedMissionsAdapter adapter) {
  completedMissionsAdapterMembersInjector.injectMembers(adapter);}


/**
 * Holds the four modules until build(); each setter rejects null at once through
 * Preconditions.checkNotNull, so a null module fails at the setter, not inside build().
 */
public static final class Builder {
  /**
   * Source of the Context, version info and nothing else in this component.
   */
  private PresoModule presoModule;

  /**
   * Supplies the DataModule pilot API, the error manager and the scheduler.
   */
  private DataModule dataModule;

  /**
   * Supplies most repositories, Gson, the converter factory, OkHttp cache and DataContext.
   */
  private RepositoryModule repositoryModule;

  /**
   * Supplies only the secure storage repository.
   */
  private CacheModule cacheModule;

  /**
   * Private, so instances come only from DaggerPresoComponent.builder().
   */
  private Builder() {  }


  /**
   * Checks run in the order preso, repository, cache, data, so with several modules missing the
   * exception names the first one in that order, for example only DataModule unset gives
   * DataModule's canonical name followed by " must be set".
   */
  public PresoComponent build() {
    if (presoModule == null) {
      throw new IllegalStateException(PresoModule.class.getCanonicalName() + " must be set");
    }
    if (repositoryModule == null) {
      throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
    }
    if (cacheModule == null) {
      throw new IllegalStateException(CacheModule.class.getCanonicalName() + " must be set");
    }
    if (dataModule == null) {
      throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
    }
    return new DaggerPresoComponent(this);
  }

  /**
   * Setters return this for chaining; calling one twice keeps the last module given.
   */
  public Builder presoModule(PresoModule presoModule) {
    this.presoModule = Preconditions.checkNotNull(presoModule);
    return this;
  }

  public Builder repositoryModule(RepositoryModule repositoryModule) {
    this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
    return this;
  }

  public Builder cacheModule(CacheModule cacheModule) {
    this.cacheModule = Preconditions.checkNotNull(cacheModule);
    return this;
  }

  public Builder dataModule(DataModule dataModule) {
    this.dataModule = Preconditions.checkNotNull(dataModule);
    return this;
  }
}

}
