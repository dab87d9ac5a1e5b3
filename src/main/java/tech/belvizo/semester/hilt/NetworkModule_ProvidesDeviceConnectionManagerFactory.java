/*
 * Supplies a GetNetworkStatusUseCase for a Context: get() reads the Context provider and passes it
 * to the static providesDeviceConnectionManager, which calls
 * NetworkModule.INSTANCE.providesDeviceConnectionManager and rejects a null result. No instance is
 * kept, so each get() reads the Context again and repeats the NetworkModule.INSTANCE call.
 */
package tech.belvizo.semester.hilt;

import android.content.Context;

import tech.belvizo.semester.core.domain.usecases.GetNetworkStatusUseCase;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDeviceConnectionManagerFactory implements Provider {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesDeviceConnectionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetNetworkStatusUseCase get() {
    return providesDeviceConnectionManager(contextProvider.get());
  }

  public static NetworkModule_ProvidesDeviceConnectionManagerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesDeviceConnectionManagerFactory(contextProvider);
  }

  public static GetNetworkStatusUseCase providesDeviceConnectionManager(Context context) {
    GetNetworkStatusUseCase networkStatusUseCase = NetworkModule.INSTANCE.providesDeviceConnectionManager(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(networkStatusUseCase);
    return networkStatusUseCase;
  }
}
