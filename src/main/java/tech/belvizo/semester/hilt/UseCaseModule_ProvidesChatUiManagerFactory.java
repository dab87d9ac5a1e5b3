/*
 * Assembles a ChatUiManager from ten dependencies. These cover chat data, the Application, the
 * user, the LLM service and its models repository, recurring tasks, storage, text-to-speech and
 * its models, and tutors. Each dependency arrives as a Provider stored in its own field. get()
 * resolves all ten in one fixed order and passes them to the static providesChatUiManager, which
 * lets UseCaseModule.INSTANCE build the object and rejects a null result.
 */
package tech.belvizo.semester.hilt;

import android.app.Application;

import tech.belvizo.semester.chat.domain.usecases.ChatDataManager;
import tech.belvizo.semester.chat.ui.ChatUiManager;
import tech.belvizo.semester.core.domain.usecases.UserManager;
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager;
import tech.belvizo.semester.llm.data.LlmService;
import tech.belvizo.semester.llm.domain.repositories.LanguageModelsRepository;
import tech.belvizo.semester.tts.domain.TtsService;
import tech.belvizo.semester.tts.domain.repositories.TtsModelsRepository;
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository;
import tech.belvizo.semester.utils.RecurrentTasksManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvidesChatUiManagerFactory implements Provider<ChatUiManager> {
  private final Provider<ChatDataManager> chatDataManagerProvider;

  /**
   * Typed as Application, so the module always receives the application-wide object under the
   * parameter name context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * LlmService and LanguageModelsRepository are separate inputs. The service is stored here, while
   * the repository is held in llmRepoProvider.
   */
  private final Provider<LlmService> llmServiceProvider;

  private final Provider<LanguageModelsRepository> llmRepoProvider;

  /**
   * A RecurrentTasksManager from the utils package, passed to the module as tasksManager.
   */
  private final Provider<RecurrentTasksManager> tasksManagerProvider;

  private final Provider<FirebaseStorageManager> storageManagerProvider;

  /**
   * The same TtsService type that UseCaseModule_ProvidesTtsServiceFactory builds from the
   * Application and an AppDataManager.
   */
  private final Provider<TtsService> ttsServiceProvider;

  private final Provider<TutorsRepository> tutorsRepositoryProvider;

  private final Provider<TtsModelsRepository> ttsModelsRepositoryProvider;

  /**
   * Stores all ten providers and resolves none of them. No dependency is created until get() is
   * called.
   */
  public UseCaseModule_ProvidesChatUiManagerFactory(
      Provider<ChatDataManager> chatDataManagerProvider, Provider<Application> contextProvider,
      Provider<UserManager> userManagerProvider, Provider<LlmService> llmServiceProvider,
      Provider<LanguageModelsRepository> llmRepoProvider,
      Provider<RecurrentTasksManager> tasksManagerProvider,
      Provider<FirebaseStorageManager> storageManagerProvider,
      Provider<TtsService> ttsServiceProvider,
      Provider<TutorsRepository> tutorsRepositoryProvider,
      Provider<TtsModelsRepository> ttsModelsRepositoryProvider) {
    this.chatDataManagerProvider = chatDataManagerProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.llmServiceProvider = llmServiceProvider;
    this.llmRepoProvider = llmRepoProvider;
    this.tasksManagerProvider = tasksManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.ttsServiceProvider = ttsServiceProvider;
    this.tutorsRepositoryProvider = tutorsRepositoryProvider;
    this.ttsModelsRepositoryProvider = ttsModelsRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the ten providers are resolved from chatDataManager
   * through ttsModelsRepository. The module is invoked again on every call, and no ChatUiManager
   * is kept in this class.
   */
  @Override
  public ChatUiManager get() {
    return providesChatUiManager(chatDataManagerProvider.get(), contextProvider.get(), userManagerProvider.get(), llmServiceProvider.get(), llmRepoProvider.get(), tasksManagerProvider.get(), storageManagerProvider.get(), ttsServiceProvider.get(), tutorsRepositoryProvider.get(), ttsModelsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesChatUiManagerFactory create(
      Provider<ChatDataManager> chatDataManagerProvider, Provider<Application> contextProvider,
      Provider<UserManager> userManagerProvider, Provider<LlmService> llmServiceProvider,
      Provider<LanguageModelsRepository> llmRepoProvider,
      Provider<RecurrentTasksManager> tasksManagerProvider,
      Provider<FirebaseStorageManager> storageManagerProvider,
      Provider<TtsService> ttsServiceProvider,
      Provider<TutorsRepository> tutorsRepositoryProvider,
      Provider<TtsModelsRepository> ttsModelsRepositoryProvider) {
    return new UseCaseModule_ProvidesChatUiManagerFactory(chatDataManagerProvider, contextProvider, userManagerProvider, llmServiceProvider, llmRepoProvider, tasksManagerProvider, storageManagerProvider, ttsServiceProvider, tutorsRepositoryProvider, ttsModelsRepositoryProvider);
  }

  /**
   * Can be called directly when all ten objects already exist. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static ChatUiManager providesChatUiManager(ChatDataManager chatDataManager,
      Application context, UserManager userManager, LlmService llmService,
      LanguageModelsRepository llmRepo, RecurrentTasksManager tasksManager,
      FirebaseStorageManager storageManager, TtsService ttsService,
      TutorsRepository tutorsRepository, TtsModelsRepository ttsModelsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesChatUiManager(chatDataManager, context, userManager, llmService, llmRepo, tasksManager, storageManager, ttsService, tutorsRepository, ttsModelsRepository));
  }
}
