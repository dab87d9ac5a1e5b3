/*
 * Builds a UserManager for dependency injection by taking a UserRepository, CourseManager,
 * AuthManager and ExpenseRepository from their providers and handing them to
 * UseCaseModule.INSTANCE. get() resolves all four providers in argument order and passes the
 * results to the static providesUserManager, which throws instead of returning null. create() only
 * wraps the constructor, and no UserManager is cached here, so whether one is shared depends on
 * how callers hold this factory.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.repositories.UserRepository;
import tech.belvizo.semester.core.domain.usecases.UserManager;
import tech.belvizo.semester.course.domain.usecases.CourseManager;
import tech.belvizo.semester.firebase.auth.AuthManager;
import tech.belvizo.semester.monetization.domain.repositories.ExpenseRepository;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesUserManagerFactory implements Provider<UserManager> {
  /**
   * Providers are kept unresolved, so no dependency is built until get() runs.
   */
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<CourseManager> courseManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ExpenseRepository> expenseRepoProvider;

  public UseCaseModule_ProvidesUserManagerFactory(Provider<UserRepository> userRepoProvider,
      Provider<CourseManager> courseManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<ExpenseRepository> expenseRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.courseManagerProvider = courseManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.expenseRepoProvider = expenseRepoProvider;
  }

  @Override
  public UserManager get() {
    // Each call asks every provider again and calls UseCaseModule again, so the returned object is
    // whatever the module produces for this call.
    return providesUserManager(userRepoProvider.get(), courseManagerProvider.get(), authManagerProvider.get(), expenseRepoProvider.get());
  }

  public static UseCaseModule_ProvidesUserManagerFactory create(
      Provider<UserRepository> userRepoProvider, Provider<CourseManager> courseManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<ExpenseRepository> expenseRepoProvider) {
    return new UseCaseModule_ProvidesUserManagerFactory(userRepoProvider, courseManagerProvider, authManagerProvider, expenseRepoProvider);
  }

  public static UserManager providesUserManager(UserRepository userRepo, CourseManager courseManager,
      AuthManager authManager, ExpenseRepository expenseRepo) {
    UserManager userManager = UseCaseModule.INSTANCE.providesUserManager(userRepo, courseManager, authManager, expenseRepo);
    // A null result from the module becomes an exception here rather than a null UserManager.
    dagger.internal.Preconditions.checkNotNullFromProvides(userManager);
    return userManager;
  }
}
