package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.VersionInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies VersionInfo from the module's PresoContext, read again on every get().
 */
public final class PresoModule_ProvidesVersionInfoFactory implements Factory<VersionInfo> {
  /**
   * Each get() reads the module's PresoContext again rather than keeping the first VersionInfo.
   */
  private final PresoModule module;

  public PresoModule_ProvidesVersionInfoFactory(PresoModule module) {
    this.module = module;
  }

  @Override
  public VersionInfo get() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesVersionInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VersionInfo> create(PresoModule module) {
    return new PresoModule_ProvidesVersionInfoFactory(module);
  }
}
