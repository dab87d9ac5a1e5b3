/*
 * Supplies the CourseViewModel class name as a string key; it cannot be instantiated.
 */
package tech.belvizo.semester.course.ui;

public final class CourseViewModel_HiltModules$KeyModule {
  private CourseViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "tech.belvizo.semester.course.ui.CourseViewModel";
  }
}
