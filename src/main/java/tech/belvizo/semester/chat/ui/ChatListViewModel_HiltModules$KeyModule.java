package tech.belvizo.semester.chat.ui;

/**
 * A module that provides the key associated with {@link ChatListViewModel}.
 */
public final class ChatListViewModel_HiltModules$KeyModule {
  /**
   * The private constructor prevents instances, so use the static provide.
   */
  private ChatListViewModel_HiltModules$KeyModule() {
  }

  /**
   * Provides the key for {@link ChatListViewModel}.
   */
  public static String provide() {
    // Equal to the fully qualified name of ChatListViewModel. Keep the two in step if the class is
    // renamed or moved.
    return "tech.belvizo.semester.chat.ui.ChatListViewModel";
  }
}
