/*
 * Builds EditAddressPresenter instances in two steps: the constructor takes a geocoding wrapper
 * and a navigation use case from providers, then a members injector fills the remaining fields.
 * The constructor and the static create only store the providers, and get resolves them on every
 * call. Whether repeated calls share dependencies therefore depends on how those providers are
 * scoped.
 */
package com.vellalix.missionapp.presentation.editaddress;

import com.vellalix.missionapp.GoogleGeocodingWrapper;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditAddressPresenter_Factory implements Factory<EditAddressPresenter> {
  private final MembersInjector<EditAddressPresenter> editAddressPresenterMembersInjector;

  private final Provider<GoogleGeocodingWrapper> geoWrapperProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public EditAddressPresenter_Factory(
      MembersInjector<EditAddressPresenter> editAddressPresenterMembersInjector,
      Provider<GoogleGeocodingWrapper> geoWrapperProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.editAddressPresenterMembersInjector = editAddressPresenterMembersInjector;
    this.geoWrapperProvider = geoWrapperProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public EditAddressPresenter get() {
    // Construction has to finish before member injection, because injection needs an existing
    // object. Dagger's MembersInjectors.injectMembers runs the injector on the new presenter and
    // returns that same presenter, fully populated.
    return MembersInjectors.injectMembers(
        editAddressPresenterMembersInjector,
        new EditAddressPresenter(geoWrapperProvider.get(), navigationUseCaseProvider.get()));
  }

  public static Factory<EditAddressPresenter> create(
      MembersInjector<EditAddressPresenter> editAddressPresenterMembersInjector,
      Provider<GoogleGeocodingWrapper> geoWrapperProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new EditAddressPresenter_Factory(
        editAddressPresenterMembersInjector, geoWrapperProvider, navigationUseCaseProvider);
  }
}
