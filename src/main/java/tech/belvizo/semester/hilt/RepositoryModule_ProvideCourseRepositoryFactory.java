/*
 * Supplies a CourseRepository through RepositoryModule.INSTANCE.provideCourseRepository, which
 * needs no inputs. Because the factory holds no state, create() hands out one shared instance from
 * InstanceHolder instead of allocating a new one.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.course.domain.repositories.CourseRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCourseRepositoryFactory implements Provider {
  @Override
  public CourseRepository get() {
    return provideCourseRepository();
  }

  public static RepositoryModule_ProvideCourseRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static CourseRepository provideCourseRepository() {
    CourseRepository repository = RepositoryModule.INSTANCE.provideCourseRepository();
    // If the module returns null, a NullPointerException is thrown here.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * This is set when InstanceHolder is first used, and JVM class initialisation ensures it is
     * built only once.
     */
    private static final RepositoryModule_ProvideCourseRepositoryFactory INSTANCE = new RepositoryModule_ProvideCourseRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvideCourseRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
