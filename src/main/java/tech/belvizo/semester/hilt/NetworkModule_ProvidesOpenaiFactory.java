/*
 * Builds an OpenAi client for injection by taking an OpenAiApiService and an AppDataManager from
 * two providers and passing them to NetworkModule.INSTANCE.providesOpenai. Every get() call
 * resolves both providers again and runs the module method again.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.usecases.AppDataManager;
import tech.belvizo.semester.llm.data.openai.OpenAi;
import tech.belvizo.semester.llm.data.openai.OpenAiApiService;

import javax.inject.Provider;

public final class NetworkModule_ProvidesOpenaiFactory implements Provider {
  private final Provider<OpenAiApiService> openaiServiceProvider;

  private final Provider<AppDataManager> appSettingsProvider;

  public NetworkModule_ProvidesOpenaiFactory(Provider<OpenAiApiService> openaiServiceProvider,
      Provider<AppDataManager> appSettingsProvider) {
    this.openaiServiceProvider = openaiServiceProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public OpenAi get() {
    // Java evaluates arguments left to right, so the service provider is asked before the settings
    // provider.
    return providesOpenai(openaiServiceProvider.get(), appSettingsProvider.get());
  }

  public static NetworkModule_ProvidesOpenaiFactory create(
      Provider<OpenAiApiService> openaiServiceProvider,
      Provider<AppDataManager> appSettingsProvider) {
    return new NetworkModule_ProvidesOpenaiFactory(openaiServiceProvider, appSettingsProvider);
  }

  public static OpenAi providesOpenai(OpenAiApiService openaiService, AppDataManager appSettings) {
    OpenAi openai = NetworkModule.INSTANCE.providesOpenai(openaiService, appSettings);
    // A null from the module throws here rather than reaching the caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(openai);
    return openai;
  }
}
