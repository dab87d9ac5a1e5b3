/*
 * Supplies a RecentNotesRepository by calling
 * RepositoryModule.INSTANCE.providesRecentItemsRepository with no dependencies. Since nothing
 * differs between factories, create() reuses the single instance held in InstanceHolder, and each
 * get() runs the module method again.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.RecentNotesRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRecentItemsRepositoryFactory implements Provider {
  @Override
  public RecentNotesRepository get() {
    return providesRecentItemsRepository();
  }

  public static RepositoryModule_ProvidesRecentItemsRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static RecentNotesRepository providesRecentItemsRepository() {
    RecentNotesRepository repository = RepositoryModule.INSTANCE.providesRecentItemsRepository();
    // This throws NullPointerException if the module gave back null.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder first loads, and then shared by every create().
     */
    private static final RepositoryModule_ProvidesRecentItemsRepositoryFactory INSTANCE = new RepositoryModule_ProvidesRecentItemsRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesRecentItemsRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
