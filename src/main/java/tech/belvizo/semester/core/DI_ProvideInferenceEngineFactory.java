/*
 * Supplies an InferenceEngine through the javax.inject Provider interface. get pulls one
 * LlmService, TtsService and ChatUiManager from the stored providers, in that order. It hands them
 * to the static provideInferenceEngine, which delegates to DI.INSTANCE and rejects a null result.
 */
package tech.belvizo.semester.core;

import tech.belvizo.semester.chat.ui.ChatUiManager;
import tech.belvizo.semester.core.domain.usecases.InferenceEngine;
import tech.belvizo.semester.llm.data.LlmService;
import tech.belvizo.semester.tts.domain.TtsService;

import javax.inject.Provider;

public final class DI_ProvideInferenceEngineFactory implements Provider {
  private final Provider<LlmService> llmServiceProvider;

  private final Provider<TtsService> ttsServiceProvider;

  private final Provider<ChatUiManager> chatUiManagerProvider;

  public DI_ProvideInferenceEngineFactory(Provider<LlmService> llmServiceProvider,
      Provider<TtsService> ttsServiceProvider, Provider<ChatUiManager> chatUiManagerProvider) {
    this.llmServiceProvider = llmServiceProvider;
    this.ttsServiceProvider = ttsServiceProvider;
    this.chatUiManagerProvider = chatUiManagerProvider;
  }

  @Override
  public InferenceEngine get() {
    // The providers are read on every call, not in the constructor, so their own scoping decides
    // whether instances are reused between calls.
    return provideInferenceEngine(llmServiceProvider.get(), ttsServiceProvider.get(), chatUiManagerProvider.get());
  }

  public static DI_ProvideInferenceEngineFactory create(Provider<LlmService> llmServiceProvider,
      Provider<TtsService> ttsServiceProvider, Provider<ChatUiManager> chatUiManagerProvider) {
    return new DI_ProvideInferenceEngineFactory(llmServiceProvider, ttsServiceProvider, chatUiManagerProvider);
  }

  public static InferenceEngine provideInferenceEngine(LlmService llmService, TtsService ttsService,
      ChatUiManager chatUiManager) {
    // The engine is passed to Preconditions.checkNotNullFromProvides before it is returned.
    InferenceEngine engine = DI.INSTANCE.provideInferenceEngine(llmService, ttsService, chatUiManager);
    // checkNotNullFromProvides throws a NullPointerException when DI returns null, so a null
    // engine is never returned from here.
    dagger.internal.Preconditions.checkNotNullFromProvides(engine);
    return engine;
  }
}
