package tech.belvizo.semester.hilt;

import tech.belvizo.semester.llm.data.openai.OpenAiApiService;

import zc.a_2;

/**
 * Takes no dependencies. create() returns the one shared instance, and each get() asks
 * NetworkModule again.
 */
public final class NetworkModule_ProvideOpenAiApiServiceFactory implements a_2 {
  @Override
  public OpenAiApiService get() {
    return provideOpenAiApiService();
  }

  public static NetworkModule_ProvideOpenAiApiServiceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OpenAiApiService provideOpenAiApiService() {
    OpenAiApiService service = NetworkModule.INSTANCE.provideOpenAiApiService();
    l7.a_2.f(service);
    return service;
  }

  /**
   * The holder class defers creating INSTANCE until getInstance first runs.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_ProvideOpenAiApiServiceFactory INSTANCE = new NetworkModule_ProvideOpenAiApiServiceFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvideOpenAiApiServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}
