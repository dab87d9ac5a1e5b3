package tech.belvizo.semester.hilt;

import android.app.Application;

import tech.belvizo.semester.chat.domain.repositories.ChatRepository;
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager;

import zc.a_2;

/**
 * Returns a ChatDataManager. Both suppliers are queried on each get(); the Application is passed
 * where the module expects a context.
 */
public final class UseCaseModule_ProvideChatManagerFactory implements a_2 {
  private final a_2<ChatRepository> repositoryProvider;

  private final a_2<Application> contextProvider;

  public UseCaseModule_ProvideChatManagerFactory(a_2<ChatRepository> repositoryProvider,
      a_2<Application> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDataManager get() {
    // The repository is resolved before the Application, in argument order.
    return provideChatManager(repositoryProvider.get(), contextProvider.get());
  }

  public static UseCaseModule_ProvideChatManagerFactory create(
      a_2<ChatRepository> repositoryProvider, a_2<Application> contextProvider) {
    return new UseCaseModule_ProvideChatManagerFactory(repositoryProvider, contextProvider);
  }

  public static ChatDataManager provideChatManager(ChatRepository repository,
      Application context) {
    ChatDataManager manager = UseCaseModule.INSTANCE.provideChatManager(repository, context);
    l7.a_2.f(manager);
    return manager;
  }
}
