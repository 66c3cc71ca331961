/*
 * Creates EditProfilePresenter objects by resolving seven constructor dependencies: a camera
 * manager, a PilotUseCases bundle, four more pilot use cases and a navigation use case. It then
 * hands the new presenter to a members injector for its remaining fields. The providers are stored
 * at wiring time and resolved only inside get, once per call, so each call can yield a new
 * presenter whose dependencies are new or shared depending on provider scoping.
 */
package com.vellalix.missionapp.presentation.editprofile;

import com.vellalix.missionapp.CameraManager;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotCertUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotDeviceUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotDroneUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotEquipmentListUseCase;
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Runs on the presenter after the constructor returns and covers the fields that are not
   * constructor parameters.
   */
  private final MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector;

  private final Provider<CameraManager> cameraManagerProvider;

  private final Provider<PilotUseCases> pilotUseCasesProvider;

  private final Provider<PilotCertUseCase> pilotCertUseCaseProvider;

  private final Provider<PilotDroneUseCase> pilotDroneUseCaseProvider;

  private final Provider<PilotDeviceUseCase> pilotDeviceUseCaseProvider;

  private final Provider<PilotEquipmentListUseCase> pilotEquipmentListUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector,
      Provider<CameraManager> cameraManagerProvider,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<PilotCertUseCase> pilotCertUseCaseProvider,
      Provider<PilotDroneUseCase> pilotDroneUseCaseProvider,
      Provider<PilotDeviceUseCase> pilotDeviceUseCaseProvider,
      Provider<PilotEquipmentListUseCase> pilotEquipmentListUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.editProfilePresenterMembersInjector = editProfilePresenterMembersInjector;
    this.cameraManagerProvider = cameraManagerProvider;
    this.pilotUseCasesProvider = pilotUseCasesProvider;
    this.pilotCertUseCaseProvider = pilotCertUseCaseProvider;
    this.pilotDroneUseCaseProvider = pilotDroneUseCaseProvider;
    this.pilotDeviceUseCaseProvider = pilotDeviceUseCaseProvider;
    this.pilotEquipmentListUseCaseProvider = pilotEquipmentListUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The providers are resolved in constructor argument order, so any side effects of creating
    // those dependencies happen in that order too. MembersInjectors.injectMembers returns the same
    // presenter after the injector has run, so callers never receive an object with uninjected
    // fields.
    return MembersInjectors.injectMembers(
        editProfilePresenterMembersInjector,
        new EditProfilePresenter(
            cameraManagerProvider.get(),
            pilotUseCasesProvider.get(),
            pilotCertUseCaseProvider.get(),
            pilotDroneUseCaseProvider.get(),
            pilotDeviceUseCaseProvider.get(),
            pilotEquipmentListUseCaseProvider.get(),
            navigationUseCaseProvider.get()));
  }

  /**
   * Static entry point for wiring code. It only forwards the providers to the constructor and
   * resolves nothing, so calling it is as cheap as building the factory directly.
   */
  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector,
      Provider<CameraManager> cameraManagerProvider,
      Provider<PilotUseCases> pilotUseCasesProvider,
      Provider<PilotCertUseCase> pilotCertUseCaseProvider,
      Provider<PilotDroneUseCase> pilotDroneUseCaseProvider,
      Provider<PilotDeviceUseCase> pilotDeviceUseCaseProvider,
      Provider<PilotEquipmentListUseCase> pilotEquipmentListUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new EditProfilePresenter_Factory(
        editProfilePresenterMembersInjector,
        cameraManagerProvider,
        pilotUseCasesProvider,
        pilotCertUseCaseProvider,
        pilotDroneUseCaseProvider,
        pilotDeviceUseCaseProvider,
        pilotEquipmentListUseCaseProvider,
        navigationUseCaseProvider);
  }
}
