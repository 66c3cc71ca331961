/*
 * Supplies the DataContext returned by RepositoryModule.dataEnvironment() to the Dagger graph, and
 * rejects a null result.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.DataContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_DataEnvironmentFactory implements Factory<DataContext> {
  private final RepositoryModule module;

  public RepositoryModule_DataEnvironmentFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public DataContext get() {
    // Each call asks the module again, because nothing is cached here. A null return makes
    // checkNotNull throw a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.dataEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataContext> create(RepositoryModule module) {
    return new RepositoryModule_DataEnvironmentFactory(module);
  }
}
