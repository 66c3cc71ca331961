/*
 * Builds PilotEquipmentListUseCase for Dagger from a PilotEquipmentRepository provider. The field
 * name drops the Pilot prefix, but it holds that same repository type.
 */
package com.vellalix.missionapp.domain.usecases.profile;

import com.vellalix.missionapp.data.repos.PilotEquipmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PilotEquipmentListUseCase_Factory implements Factory<PilotEquipmentListUseCase> {
  private final Provider<PilotEquipmentRepository> equipmentRepositoryProvider;

  public PilotEquipmentListUseCase_Factory(
      Provider<PilotEquipmentRepository> equipmentRepositoryProvider) {
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
  }

  @Override
  public PilotEquipmentListUseCase get() {
    // The repository is obtained from the provider on each call and passed as the only constructor
    // argument.
    return new PilotEquipmentListUseCase(equipmentRepositoryProvider.get());
  }

  public static Factory<PilotEquipmentListUseCase> create(
      Provider<PilotEquipmentRepository> equipmentRepositoryProvider) {
    return new PilotEquipmentListUseCase_Factory(equipmentRepositoryProvider);
  }
}
