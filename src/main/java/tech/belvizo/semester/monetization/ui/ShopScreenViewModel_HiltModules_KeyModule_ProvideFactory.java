/*
 * Provides the ShopScreenViewModel key string to the injector through one shared factory from
 * InstanceHolder. get() and the static provide() both read the key from
 * ShopScreenViewModel_HiltModules$KeyModule.provide() and throw if it is null.
 */
package tech.belvizo.semester.monetization.ui;

import javax.inject.Provider;

public final class ShopScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShopScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = ShopScreenViewModel_HiltModules$KeyModule.provide();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialised, so every create() returns this same
     * factory.
     */
    private static final ShopScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ShopScreenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
