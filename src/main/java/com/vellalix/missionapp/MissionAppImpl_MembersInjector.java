/*
 * Field injector for MissionAppImpl: a component creates it with server manager and push manager
 * providers, and injectMembers reads each provider once per call and assigns the result directly
 * to the application object's fields.
 */
package com.vellalix.missionapp;

import com.vellalix.missionapp.data.PushManager;
import com.vellalix.missionapp.data.ServerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two @Inject lateinit fields of the application object, which the platform creates, so
 * it cannot take them through a constructor.
 */
public final class MissionAppImpl_MembersInjector implements MembersInjector<MissionAppImpl> {
  private final Provider<ServerManager> serverManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  public MissionAppImpl_MembersInjector(Provider<ServerManager> serverManagerProvider,
      Provider<PushManager> pushManagerProvider) {
    this.serverManagerProvider = serverManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<MissionAppImpl> create(
      Provider<ServerManager> serverManagerProvider,
      Provider<PushManager> pushManagerProvider) {
    return new MissionAppImpl_MembersInjector(serverManagerProvider, pushManagerProvider);
  }

  @Override
  public void injectMembers(MissionAppImpl instance) {
    // Null fails here with a clear message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; with the DoubleCheck providers DaggerAppComponent
    // passes, repeated injection reuses the same objects.
    instance.serverManager = serverManagerProvider.get();
    instance.pushManager = pushManagerProvider.get();
  }
}
