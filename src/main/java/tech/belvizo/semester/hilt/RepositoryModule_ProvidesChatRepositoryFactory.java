package tech.belvizo.semester.hilt;

import tech.belvizo.semester.chat.domain.repositories.ChatRepository;

import zc.a_2;

/**
 * Holds no state, so one shared instance from create() serves every caller.
 */
public final class RepositoryModule_ProvidesChatRepositoryFactory implements a_2 {
  @Override
  public ChatRepository get() {
    return providesChatRepository();
  }

  public static RepositoryModule_ProvidesChatRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static ChatRepository providesChatRepository() {
    ChatRepository repository = RepositoryModule.INSTANCE.providesChatRepository();
    l7.a_2.f(repository);
    return repository;
  }

  /**
   * The holder is initialized on first use, so INSTANCE is created lazily and only once.
   */
  public static final class InstanceHolder {
    private static final RepositoryModule_ProvidesChatRepositoryFactory INSTANCE = new RepositoryModule_ProvidesChatRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesChatRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
