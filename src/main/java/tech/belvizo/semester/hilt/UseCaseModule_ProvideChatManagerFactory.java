/*
 * Supplies a ChatDataManager built from a ChatRepository and the Application through
 * UseCaseModule.INSTANCE.provideChatManager. get() resolves both providers and calls the static
 * provideChatManager, which rejects a null result. The factory holds two providers, so create()
 * builds a new factory each time.
 */
package tech.belvizo.semester.hilt;

import android.app.Application;

import tech.belvizo.semester.chat.domain.repositories.ChatRepository;
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager;

import javax.inject.Provider;

public final class UseCaseModule_ProvideChatManagerFactory implements Provider {
  private final Provider<ChatRepository> repositoryProvider;

  /**
   * This provider yields the Application, which the module method receives as its context
   * argument.
   */
  private final Provider<Application> contextProvider;

  public UseCaseModule_ProvideChatManagerFactory(Provider<ChatRepository> repositoryProvider,
      Provider<Application> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDataManager get() {
    // Arguments are evaluated left to right, so the repository is fetched before the Application.
    return provideChatManager(repositoryProvider.get(), contextProvider.get());
  }

  public static UseCaseModule_ProvideChatManagerFactory create(
      Provider<ChatRepository> repositoryProvider, Provider<Application> contextProvider) {
    return new UseCaseModule_ProvideChatManagerFactory(repositoryProvider, contextProvider);
  }

  public static ChatDataManager provideChatManager(ChatRepository repository,
      Application context) {
    ChatDataManager manager = UseCaseModule.INSTANCE.provideChatManager(repository, context);
    // A null manager from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
