/*
 * Supplies, through its static provide method, the fully qualified name of
 * NotificationsScreenViewModel as a string, and its private constructor keeps the class from being
 * instantiated.
 */
package tech.belvizo.semester.notifications.ui;

public final class NotificationsScreenViewModel_HiltModules$KeyModule {
  private NotificationsScreenViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
      return "tech.belvizo.semester.notifications.ui.NotificationsScreenViewModel";
  }
}
