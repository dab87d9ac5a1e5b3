package tech.belvizo.semester.hilt;

import tech.belvizo.semester.course.domain.repositories.CourseRepository;

import zc.a_2;

/**
 * Holds no dependencies and no state, so create() always returns one shared instance.
 */
public final class RepositoryModule_ProvideCourseRepositoryFactory implements a_2 {
  @Override
  public CourseRepository get() {
    return provideCourseRepository();
  }

  public static RepositoryModule_ProvideCourseRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static CourseRepository provideCourseRepository() {
    CourseRepository repository = RepositoryModule.INSTANCE.provideCourseRepository();
    l7.a_2.f(repository);
    return repository;
  }

  /**
   * The JVM initializes this holder class on the first instance() call, so INSTANCE is built
   * lazily and only once, with no locking.
   */
  public static final class InstanceHolder {
    private static final RepositoryModule_ProvideCourseRepositoryFactory INSTANCE = new RepositoryModule_ProvideCourseRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvideCourseRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
