/*
 * Supplies an LlmService from an OpenAi and a Gemini: get() asks both stored providers and passes
 * the two results to the static providesLanguageModelService, which calls
 * NetworkModule.INSTANCE.providesLanguageModelService and fails on a null result. create() only
 * wraps the providers, and nothing is cached.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.llm.data.LlmService;
import tech.belvizo.semester.llm.data.gemini.Gemini;
import tech.belvizo.semester.llm.data.openai.OpenAi;

import javax.inject.Provider;

public final class NetworkModule_ProvidesLanguageModelServiceFactory implements Provider {
  private final Provider<OpenAi> openAiProvider;

  private final Provider<Gemini> geminiProvider;

  public NetworkModule_ProvidesLanguageModelServiceFactory(Provider<OpenAi> openAiProvider,
      Provider<Gemini> geminiProvider) {
    this.openAiProvider = openAiProvider;
    this.geminiProvider = geminiProvider;
  }

  @Override
  public LlmService get() {
    // Java evaluates arguments left to right, so the OpenAi provider is always asked before the
    // Gemini one.
    return providesLanguageModelService(openAiProvider.get(), geminiProvider.get());
  }

  public static NetworkModule_ProvidesLanguageModelServiceFactory create(
      Provider<OpenAi> openAiProvider, Provider<Gemini> geminiProvider) {
    return new NetworkModule_ProvidesLanguageModelServiceFactory(openAiProvider, geminiProvider);
  }

  public static LlmService providesLanguageModelService(OpenAi openAi, Gemini gemini) {
    LlmService service = NetworkModule.INSTANCE.providesLanguageModelService(openAi, gemini);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
