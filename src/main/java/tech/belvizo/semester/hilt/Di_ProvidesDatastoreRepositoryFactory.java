/*
 * get() takes a DataStore of Preferences from the stored provider and passes it to the static
 * providesDatastoreRepository, which calls Di.INSTANCE.providesDatastoreRepository and checks the
 * result for null before returning it; create() does nothing beyond building a factory around the
 * given provider.
 */
package tech.belvizo.semester.hilt;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.core.Preferences;

import tech.belvizo.semester.core.data.repositories.DataStoreRepository;

import javax.inject.Provider;

/**
 * Supplies a DataStoreRepository from a DataStore of Preferences, the type Di_ProvidesDatastoreFactory returns.
 * Nothing is cached, so each get() calls the module again.
 */
public final class Di_ProvidesDatastoreRepositoryFactory implements Provider {
  private final Provider<DataStore<Preferences>> datastoreProvider;

  public Di_ProvidesDatastoreRepositoryFactory(
      Provider<DataStore<Preferences>> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public DataStoreRepository get() {
    return providesDatastoreRepository(datastoreProvider.get());
  }

  public static Di_ProvidesDatastoreRepositoryFactory create(
      Provider<DataStore<Preferences>> datastoreProvider) {
    return new Di_ProvidesDatastoreRepositoryFactory(datastoreProvider);
  }

  /**
   * Being static, it can be called with a DataStore directly, without a factory or provider; a
   * null from Di.INSTANCE makes checkNotNullFromProvides throw NullPointerException.
   */
  public static DataStoreRepository providesDatastoreRepository(DataStore<Preferences> datastore) {
    DataStoreRepository repository = Di.INSTANCE.providesDatastoreRepository(datastore);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
