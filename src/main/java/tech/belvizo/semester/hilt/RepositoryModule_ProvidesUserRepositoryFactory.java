/*
 * Supplies a UserRepository backed by a DataStoreRepository. get() resolves the datastore provider
 * and hands the result to the static providesUserRepository, which delegates to
 * RepositoryModule.INSTANCE and rejects null. The factory stores its provider, so create() builds
 * a fresh factory every time.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.data.repositories.DataStoreRepository;
import tech.belvizo.semester.core.domain.repositories.UserRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesUserRepositoryFactory implements Provider {
  private final Provider<DataStoreRepository> datastoreRepoProvider;

  public RepositoryModule_ProvidesUserRepositoryFactory(
      Provider<DataStoreRepository> datastoreRepoProvider) {
    this.datastoreRepoProvider = datastoreRepoProvider;
  }

  @Override
  public UserRepository get() {
    // The DataStoreRepository is fetched again on each call, so its lifetime is set by the binding
    // behind that provider.
    return providesUserRepository(datastoreRepoProvider.get());
  }

  public static RepositoryModule_ProvidesUserRepositoryFactory create(
      Provider<DataStoreRepository> datastoreRepoProvider) {
    return new RepositoryModule_ProvidesUserRepositoryFactory(datastoreRepoProvider);
  }

  public static UserRepository providesUserRepository(DataStoreRepository datastoreRepo) {
    UserRepository userRepository = RepositoryModule.INSTANCE.providesUserRepository(datastoreRepo);
    // A null UserRepository from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(userRepository);
    return userRepository;
  }
}
