package tech.belvizo.semester.chat.ui;

/**
 * A module that provides the key associated with {@link ChatScreenViewModel}.
 */
public final class ChatScreenViewModel_HiltModules$KeyModule {
  /**
   * The private constructor prevents instances, so use the static provide.
   */
  private ChatScreenViewModel_HiltModules$KeyModule() {
  }

  /**
   * Provides the key for {@link ChatScreenViewModel}.
   */
  public static String provide() {
    // Equal to the fully qualified name of ChatScreenViewModel. Keep the two in step if the class
    // is renamed or moved.
    return "tech.belvizo.semester.chat.ui.ChatScreenViewModel";
  }
}
