package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.usecases.AppDataManager;
import tech.belvizo.semester.llm.data.openai.OpenAi;
import tech.belvizo.semester.llm.data.openai.OpenAiApiService;

import zc.a_2;

/**
 * Builds an OpenAi through NetworkModule on every get(). Only the two suppliers are stored, so
 * neither dependency is resolved when the factory is constructed.
 */
public final class NetworkModule_ProvidesOpenaiFactory implements a_2 {
  private final a_2<OpenAiApiService> openaiServiceProvider;

  private final a_2<AppDataManager> appSettingsProvider;

  public NetworkModule_ProvidesOpenaiFactory(a_2<OpenAiApiService> openaiServiceProvider,
      a_2<AppDataManager> appSettingsProvider) {
    this.openaiServiceProvider = openaiServiceProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public OpenAi get() {
    // The service is fetched before the settings, in argument order.
    return providesOpenai(openaiServiceProvider.get(), appSettingsProvider.get());
  }

  public static NetworkModule_ProvidesOpenaiFactory create(
      a_2<OpenAiApiService> openaiServiceProvider,
      a_2<AppDataManager> appSettingsProvider) {
    return new NetworkModule_ProvidesOpenaiFactory(openaiServiceProvider, appSettingsProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and have no need for the
   * suppliers.
   */
  public static OpenAi providesOpenai(OpenAiApiService openaiService, AppDataManager appSettings) {
    OpenAi openai = NetworkModule.INSTANCE.providesOpenai(openaiService, appSettings);
    l7.a_2.f(openai);
    return openai;
  }
}
