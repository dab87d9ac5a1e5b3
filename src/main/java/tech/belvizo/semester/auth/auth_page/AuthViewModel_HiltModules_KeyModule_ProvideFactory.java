/*
 * Exposes the AuthViewModel key string through a javax.inject Provider. Both get and the static
 * provide fetch the key from the key module and pass it through Dagger's non-null check.
 */
package tech.belvizo.semester.auth.auth_page;

import javax.inject.Provider;

public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so create always returns the one instance kept in InstanceHolder.
   */
  public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = AuthViewModel_HiltModules$KeyModule.provide();
    // Dagger throws here if the provides method returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static AuthViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
