/*
 * Exposes the notifications view-model key as a javax.inject.Provider: get and the static provide
 * both obtain the string from the key module. create hands out one shared instance held by a
 * nested holder class, which the JVM initializes on first access to that holder.
 */
package tech.belvizo.semester.notifications.ui;

public final class NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = NotificationsScreenViewModel_HiltModules$KeyModule.provide();
    // The key passes through checkNotNullFromProvides on every call before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
