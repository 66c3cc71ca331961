/*
 * Gives a CompletedMissionsAdapter its presenter through Dagger member injection. It holds one
 * provider and calls it once for each injectMembers call.
 */
package com.vellalix.missionapp.presentation.completedmissionlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedMissionsAdapter_MembersInjector implements MembersInjector<CompletedMissionsAdapter> {
  private final Provider<CompletedMissionListPresenter> presenterProvider;

  public CompletedMissionsAdapter_MembersInjector(
      Provider<CompletedMissionListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompletedMissionsAdapter> create(
      Provider<CompletedMissionListPresenter> presenterProvider) {
    return new CompletedMissionsAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompletedMissionsAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this presenter is the same object the list activity receives depends on the
    // providers given to both injectors, not on this class.
    instance.presenter = presenterProvider.get();
  }
}
