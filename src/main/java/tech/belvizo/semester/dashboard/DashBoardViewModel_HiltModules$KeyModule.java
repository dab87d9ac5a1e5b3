/*
 * Returns the fully qualified class name of DashBoardViewModel as a constant string; instances
 * cannot be created.
 */
package tech.belvizo.semester.dashboard;

public final class DashBoardViewModel_HiltModules$KeyModule {

  private DashBoardViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "tech.belvizo.semester.dashboard.DashBoardViewModel";
  }
}
