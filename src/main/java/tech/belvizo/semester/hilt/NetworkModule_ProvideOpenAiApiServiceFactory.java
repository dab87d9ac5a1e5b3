/*
 * Supplies an OpenAiApiService with no inputs: get() calls the static provideOpenAiApiService,
 * which asks NetworkModule.INSTANCE and lets Dagger's checkNotNullFromProvides throw
 * NullPointerException on a null result. create() returns the one factory held by InstanceHolder,
 * built on first use and reused because the factory carries no state.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.llm.data.openai.OpenAiApiService;

import javax.inject.Provider;

public final class NetworkModule_ProvideOpenAiApiServiceFactory implements Provider {
  @Override
  public OpenAiApiService get() {
    return provideOpenAiApiService();
  }

  public static NetworkModule_ProvideOpenAiApiServiceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OpenAiApiService provideOpenAiApiService() {
    OpenAiApiService service = NetworkModule.INSTANCE.provideOpenAiApiService();
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvideOpenAiApiServiceFactory INSTANCE = new NetworkModule_ProvideOpenAiApiServiceFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvideOpenAiApiServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}
