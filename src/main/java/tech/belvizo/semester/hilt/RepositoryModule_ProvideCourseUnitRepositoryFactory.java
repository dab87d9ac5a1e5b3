/*
 * Supplies a CourseUnitRepository by calling
 * RepositoryModule.INSTANCE.provideCourseUnitRepository, which takes no arguments. Since there are
 * no providers to hold, create() returns the single factory kept in InstanceHolder.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.course_unit.domain.repositories.CourseUnitRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCourseUnitRepositoryFactory implements Provider {
  @Override
  public CourseUnitRepository get() {
    return provideCourseUnitRepository();
  }

  public static RepositoryModule_ProvideCourseUnitRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static CourseUnitRepository provideCourseUnitRepository() {
    CourseUnitRepository repository = RepositoryModule.INSTANCE.provideCourseUnitRepository();
    // A null repository from the module stops here with a NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * It is created lazily on the first call to instance(), and class initialisation makes that
     * happen once.
     */
    private static final RepositoryModule_ProvideCourseUnitRepositoryFactory INSTANCE = new RepositoryModule_ProvideCourseUnitRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvideCourseUnitRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
