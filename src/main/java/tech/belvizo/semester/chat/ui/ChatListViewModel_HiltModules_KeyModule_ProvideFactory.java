/*
 * Supplies the ChatListViewModel key string as a javax.inject.Provider. Both get and create lead
 * back to the static provide, which reads the key from the KeyModule and passes it through
 * Dagger's not-null check before returning it.
 */
package tech.belvizo.semester.chat.ui;

import javax.inject.Provider;

public final class ChatListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ChatListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ChatListViewModel_HiltModules$KeyModule.provide();
    // This throws if the module returns null, so a null key never reaches a caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The JVM builds INSTANCE on first access to this holder class, so create returns one shared,
   * stateless factory.
   */
  public static final class InstanceHolder {
    private static final ChatListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
