/*
 * Supplies a Gemini built from an AppDataManager: get() pulls the AppDataManager from the stored
 * provider and passes it to the static providesGemini, which calls
 * NetworkModule.INSTANCE.providesGemini and throws NullPointerException if that returns null.
 * Nothing is cached here, so every get() goes through both steps.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.usecases.AppDataManager;
import tech.belvizo.semester.llm.data.gemini.Gemini;

import javax.inject.Provider;

public final class NetworkModule_ProvidesGeminiFactory implements Provider {
  private final Provider<AppDataManager> appSettingsProvider;

  public NetworkModule_ProvidesGeminiFactory(Provider<AppDataManager> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public Gemini get() {
    return providesGemini(appSettingsProvider.get());
  }

  public static NetworkModule_ProvidesGeminiFactory create(
      Provider<AppDataManager> appSettingsProvider) {
    return new NetworkModule_ProvidesGeminiFactory(appSettingsProvider);
  }

  public static Gemini providesGemini(AppDataManager appSettings) {
    Gemini gemini = NetworkModule.INSTANCE.providesGemini(appSettings);
    dagger.internal.Preconditions.checkNotNullFromProvides(gemini);
    return gemini;
  }
}
