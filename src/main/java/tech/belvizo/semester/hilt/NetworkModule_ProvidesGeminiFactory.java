package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.usecases.AppDataManager;
import tech.belvizo.semester.llm.data.gemini.Gemini;

import zc.a_2;

/**
 * Supplies Gemini from an AppDataManager provider, though the fields call it app settings. Each
 * get() calls the module again.
 */
public final class NetworkModule_ProvidesGeminiFactory implements a_2 {
  private final a_2<AppDataManager> appSettingsProvider;

  public NetworkModule_ProvidesGeminiFactory(a_2<AppDataManager> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public Gemini get() {
    return providesGemini(appSettingsProvider.get());
  }

  public static NetworkModule_ProvidesGeminiFactory create(
      a_2<AppDataManager> appSettingsProvider) {
    return new NetworkModule_ProvidesGeminiFactory(appSettingsProvider);
  }

  /**
   * Usable without a factory instance.
   */
  public static Gemini providesGemini(AppDataManager appSettings) {
    Gemini gemini = NetworkModule.INSTANCE.providesGemini(appSettings);
    l7.a_2.f(gemini);
    return gemini;
  }
}
