package tech.belvizo.semester.hilt;

import tech.belvizo.semester.llm.data.LlmService;
import tech.belvizo.semester.llm.data.gemini.Gemini;
import tech.belvizo.semester.llm.data.openai.OpenAi;

import zc.a_2;

/**
 * Supplies the LlmService from both an OpenAi and a Gemini. Both providers are consulted on every
 * get().
 */
public final class NetworkModule_ProvidesLanguageModelServiceFactory implements a_2 {
  private final a_2<OpenAi> openAiProvider;

  private final a_2<Gemini> geminiProvider;

  public NetworkModule_ProvidesLanguageModelServiceFactory(a_2<OpenAi> openAiProvider,
      a_2<Gemini> geminiProvider) {
    this.openAiProvider = openAiProvider;
    this.geminiProvider = geminiProvider;
  }

  @Override
  public LlmService get() {
    // OpenAi is fetched before Gemini, since Java evaluates arguments left to right.
    return providesLanguageModelService(openAiProvider.get(), geminiProvider.get());
  }

  public static NetworkModule_ProvidesLanguageModelServiceFactory create(
      a_2<OpenAi> openAiProvider, a_2<Gemini> geminiProvider) {
    return new NetworkModule_ProvidesLanguageModelServiceFactory(openAiProvider, geminiProvider);
  }

  public static LlmService providesLanguageModelService(OpenAi openAi, Gemini gemini) {
    LlmService service = NetworkModule.INSTANCE.providesLanguageModelService(openAi, gemini);
    l7.a_2.f(service);
    return service;
  }
}
