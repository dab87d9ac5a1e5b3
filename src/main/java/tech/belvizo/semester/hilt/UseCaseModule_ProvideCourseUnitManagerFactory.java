/*
 * Supplies CourseUnitManager objects to the injection graph as a javax.inject.Provider. The
 * constructor stores four dependency providers. get() resolves each one and hands the results to
 * the static provideCourseUnitManager, which delegates to UseCaseModule.INSTANCE and null-checks
 * what comes back. The static method can also be called directly with ready objects, without the
 * stored providers.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.usecases.DataUpdateManager;
import tech.belvizo.semester.core.domain.usecases.UserManager;
import tech.belvizo.semester.course_unit.domain.repositories.CourseUnitRepository;
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager;
import tech.belvizo.semester.llm.data.LlmService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideCourseUnitManagerFactory implements Provider<CourseUnitManager> {
  private final Provider<CourseUnitRepository> repositoryProvider;

  private final Provider<DataUpdateManager> dataUpdateManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LlmService> llmServiceProvider;

  public UseCaseModule_ProvideCourseUnitManagerFactory(
      Provider<CourseUnitRepository> repositoryProvider,
      Provider<DataUpdateManager> dataUpdateManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<LlmService> llmServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataUpdateManagerProvider = dataUpdateManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.llmServiceProvider = llmServiceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the repository is resolved first and llmService
   * last. The module is called again on every invocation, and this class keeps no instance between
   * calls.
   */
  @Override
  public CourseUnitManager get() {
    return provideCourseUnitManager(repositoryProvider.get(), dataUpdateManagerProvider.get(), userManagerProvider.get(), llmServiceProvider.get());
  }

  public static UseCaseModule_ProvideCourseUnitManagerFactory create(
      Provider<CourseUnitRepository> repositoryProvider,
      Provider<DataUpdateManager> dataUpdateManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<LlmService> llmServiceProvider) {
    return new UseCaseModule_ProvideCourseUnitManagerFactory(repositoryProvider, dataUpdateManagerProvider, userManagerProvider, llmServiceProvider);
  }

  /**
   * Wraps the module result in Preconditions.checkNotNullFromProvides. If the module returns null,
   * this throws NullPointerException instead of passing null on to the caller.
   */
  public static CourseUnitManager provideCourseUnitManager(CourseUnitRepository repository,
      DataUpdateManager dataUpdateManager, UserManager userManager, LlmService llmService) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCourseUnitManager(repository, dataUpdateManager, userManager, llmService));
  }
}
