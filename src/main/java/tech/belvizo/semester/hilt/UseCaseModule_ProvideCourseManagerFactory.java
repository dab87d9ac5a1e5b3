/*
 * Supplies a CourseManager by combining a UserRepository, a CourseRepository, an LlmService and a
 * DataUpdateManager through UseCaseModule.INSTANCE.provideCourseManager. The factory keeps one
 * provider for each input. get() resolves all four and passes them to the static
 * provideCourseManager, which delegates to the module and rejects null. Because the factory holds
 * state, create() builds a new factory on each call.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.repositories.UserRepository;
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager;
import tech.belvizo.semester.course.domain.repositories.CourseRepository;
import tech.belvizo.semester.course.domain.usecases.CourseManager;
import tech.belvizo.semester.llm.data.LlmService;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCourseManagerFactory implements Provider {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<CourseRepository> repositoryProvider;

  private final Provider<LlmService> llmServiceProvider;

  private final Provider<DataUpdateManager> dataUpdateManagerProvider;

  /**
   * The parameter order must match the order create() passes them in, because all four are plain
   * Provider fields.
   */
  public UseCaseModule_ProvideCourseManagerFactory(Provider<UserRepository> userRepoProvider,
      Provider<CourseRepository> repositoryProvider, Provider<LlmService> llmServiceProvider,
      Provider<DataUpdateManager> dataUpdateManagerProvider) {
    this.userRepoProvider = userRepoProvider;
    this.repositoryProvider = repositoryProvider;
    this.llmServiceProvider = llmServiceProvider;
    this.dataUpdateManagerProvider = dataUpdateManagerProvider;
  }

  @Override
  public CourseManager get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order: user
    // repository, course repository, LLM service, then data update manager. Each get() resolves
    // all four again.
    return provideCourseManager(userRepoProvider.get(), repositoryProvider.get(), llmServiceProvider.get(), dataUpdateManagerProvider.get());
  }

  public static UseCaseModule_ProvideCourseManagerFactory create(
      Provider<UserRepository> userRepoProvider, Provider<CourseRepository> repositoryProvider,
      Provider<LlmService> llmServiceProvider,
      Provider<DataUpdateManager> dataUpdateManagerProvider) {
    // Passes the providers straight through in the same order the constructor expects.
    return new UseCaseModule_ProvideCourseManagerFactory(userRepoProvider, repositoryProvider, llmServiceProvider, dataUpdateManagerProvider);
  }

  public static CourseManager provideCourseManager(UserRepository userRepo,
      CourseRepository repository, LlmService llmService,
      DataUpdateManager dataUpdateManager) {
    CourseManager manager = UseCaseModule.INSTANCE.provideCourseManager(userRepo, repository, llmService, dataUpdateManager);
    // This throws NullPointerException if the module returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
