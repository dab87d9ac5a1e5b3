/*
 * Provides DocumentShareAbilityUseCase by combining the Application, an LlmService and a
 * CloudDocumentsManager. The three dependency providers are kept in fields. get() reads them in
 * constructor order and forwards the values to the static provideDocumentShareabilityUsecase,
 * where UseCaseModule.INSTANCE builds the object and the result is null-checked.
 */
package tech.belvizo.semester.hilt;

import android.app.Application;

import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager;
import tech.belvizo.semester.document.domain.usecases.DocumentShareAbilityUseCase;
import tech.belvizo.semester.llm.data.LlmService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideDocumentShareabilityUsecaseFactory implements Provider<DocumentShareAbilityUseCase> {
  /**
   * Typed as Application rather than a general Context, so only the application-wide object fits
   * here. The module method receives it under the name context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<LlmService> llmServiceProvider;

  private final Provider<CloudDocumentsManager> cloudDocumentsManagerProvider;

  public UseCaseModule_ProvideDocumentShareabilityUsecaseFactory(
      Provider<Application> contextProvider, Provider<LlmService> llmServiceProvider,
      Provider<CloudDocumentsManager> cloudDocumentsManagerProvider) {
    this.contextProvider = contextProvider;
    this.llmServiceProvider = llmServiceProvider;
    this.cloudDocumentsManagerProvider = cloudDocumentsManagerProvider;
  }

  @Override
  public DocumentShareAbilityUseCase get() {
    return provideDocumentShareabilityUsecase(contextProvider.get(), llmServiceProvider.get(), cloudDocumentsManagerProvider.get());
  }

  public static UseCaseModule_ProvideDocumentShareabilityUsecaseFactory create(
      Provider<Application> contextProvider, Provider<LlmService> llmServiceProvider,
      Provider<CloudDocumentsManager> cloudDocumentsManagerProvider) {
    return new UseCaseModule_ProvideDocumentShareabilityUsecaseFactory(contextProvider, llmServiceProvider, cloudDocumentsManagerProvider);
  }

  /**
   * Can be called without the factory when the three dependencies are already at hand. Throws
   * NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static DocumentShareAbilityUseCase provideDocumentShareabilityUsecase(Application context,
      LlmService llmService, CloudDocumentsManager cloudDocumentsManager) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDocumentShareabilityUsecase(context, llmService, cloudDocumentsManager));
  }
}
