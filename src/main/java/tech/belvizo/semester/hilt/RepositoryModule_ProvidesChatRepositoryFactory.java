/*
 * Supplies a ChatRepository from RepositoryModule.INSTANCE.providesChatRepository with no
 * dependencies. create() returns the factory shared through InstanceHolder, and each get() asks
 * the module again.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.chat.domain.repositories.ChatRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesChatRepositoryFactory implements Provider {
  @Override
  public ChatRepository get() {
    return providesChatRepository();
  }

  public static RepositoryModule_ProvidesChatRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static ChatRepository providesChatRepository() {
    ChatRepository repository = RepositoryModule.INSTANCE.providesChatRepository();
    // A null module result throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Made once, when InstanceHolder is first loaded, and shared by every caller of create().
     */
    private static final RepositoryModule_ProvidesChatRepositoryFactory INSTANCE = new RepositoryModule_ProvidesChatRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesChatRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
