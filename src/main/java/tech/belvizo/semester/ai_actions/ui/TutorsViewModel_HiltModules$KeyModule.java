/*
 * Supplies the fully qualified TutorsViewModel class name as a fixed string key.
 */
package tech.belvizo.semester.ai_actions.ui;

public final class TutorsViewModel_HiltModules$KeyModule {
  private TutorsViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "tech.belvizo.semester.ai_actions.ui.TutorsViewModel";
  }
}
