/*
 * Assigns the presenter field of an EditAddressView that already exists, taking the value from a
 * provider. The direct assignment works because that field is reachable from this package.
 */
package com.vellalix.missionapp.presentation.editaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressView_MembersInjector implements MembersInjector<EditAddressView> {
  private final Provider<EditAddressPresenter> presenterProvider;

  public EditAddressView_MembersInjector(Provider<EditAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditAddressView> create(
      Provider<EditAddressPresenter> presenterProvider) {
    return new EditAddressView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditAddressView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get call per injection, so whether the view receives a new or a shared presenter depends
    // on the provider's scoping.
    instance.presenter = presenterProvider.get();
  }
}
