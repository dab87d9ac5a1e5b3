package tech.belvizo.semester.chat.ui;

import zc.a_2;

public final class ChatListViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    // Delegates to the static provide, so instance callers and static callers get the same key.
    return provide();
  }

  public static ChatListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created by the holder class on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ChatListViewModel_HiltModules$KeyModule.provide();
    l7.a_2.f(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ChatListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
