package tech.belvizo.semester;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stateless provider for the key string, so every create() call returns the same shared instance.
 */
public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String s = MainActivityViewModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * JVM class initialisation builds INSTANCE once, lazily and thread-safely.
   */
  public static final class InstanceHolder {
    private static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
