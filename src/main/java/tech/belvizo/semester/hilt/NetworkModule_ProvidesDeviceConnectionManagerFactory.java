package tech.belvizo.semester.hilt;

import android.content.Context;

import tech.belvizo.semester.core.domain.usecases.GetNetworkStatusUseCase;

import zc.a_2;

/**
 * The provided type is GetNetworkStatusUseCase, even though the method names mention a device
 * connection manager.
 */
public final class NetworkModule_ProvidesDeviceConnectionManagerFactory implements a_2 {
  private final a_2<Context> contextProvider;

  public NetworkModule_ProvidesDeviceConnectionManagerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetNetworkStatusUseCase get() {
    // Fetches the Context on every call; nothing is cached here.
    return providesDeviceConnectionManager(contextProvider.get());
  }

  public static NetworkModule_ProvidesDeviceConnectionManagerFactory create(
      a_2<Context> contextProvider) {
    return new NetworkModule_ProvidesDeviceConnectionManagerFactory(contextProvider);
  }

  public static GetNetworkStatusUseCase providesDeviceConnectionManager(Context context) {
    GetNetworkStatusUseCase networkStatusUseCase = NetworkModule.INSTANCE.providesDeviceConnectionManager(context);
    l7.a_2.f(networkStatusUseCase);
    return networkStatusUseCase;
  }
}
