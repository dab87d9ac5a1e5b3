package tech.belvizo.semester.hilt;

import F2.l_2;

import J2.d_2;

import tech.belvizo.semester.core.data.repositories.DataStoreRepository;

import zc.a_2;

/**
 * Supplies a DataStoreRepository from an l_2 of d_2, the type Di_ProvidesDatastoreFactory returns.
 * Nothing is cached, so each get() calls the module again.
 */
public final class Di_ProvidesDatastoreRepositoryFactory implements a_2 {
  private final a_2<l_2<d_2>> datastoreProvider;

  public Di_ProvidesDatastoreRepositoryFactory(
      a_2<l_2<d_2>> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public DataStoreRepository get() {
    return providesDatastoreRepository(datastoreProvider.get());
  }

  public static Di_ProvidesDatastoreRepositoryFactory create(
      a_2<l_2<d_2>> datastoreProvider) {
    return new Di_ProvidesDatastoreRepositoryFactory(datastoreProvider);
  }

  public static DataStoreRepository providesDatastoreRepository(l_2<d_2> datastore) {
    DataStoreRepository repository = Di.INSTANCE.providesDatastoreRepository(datastore);
    l7.a_2.f(repository);
    return repository;
  }
}
