/*
 * Exposes the CourseViewModel key string as a Provider. Both get and the static provide read the
 * key from CourseViewModel_HiltModules$KeyModule and reject null.
 */
package tech.belvizo.semester.course.ui;

import javax.inject.Provider;

public final class CourseViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static CourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CourseViewModel_HiltModules$KeyModule.provide();
    // The key goes through checkNotNullFromProvides before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder creates the single shared factory only when create first reads INSTANCE, and JVM
   * class initialization makes that creation thread-safe.
   */
  public static final class InstanceHolder {
    private static final CourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
