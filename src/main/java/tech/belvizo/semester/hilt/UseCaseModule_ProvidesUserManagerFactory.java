package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.repositories.UserRepository;
import tech.belvizo.semester.core.domain.usecases.UserManager;
import tech.belvizo.semester.course.domain.usecases.CourseManager;
import tech.belvizo.semester.firebase.auth.AuthManager;
import tech.belvizo.semester.monetization.domain.repositories.ExpenseRepository;

import zc.a_2;

/**
 * Factory for UserManager. It keeps one provider per dependency and resolves none of them until
 * get() is called.
 */
public final class UseCaseModule_ProvidesUserManagerFactory implements a_2<UserManager> {
  private final a_2<UserRepository> userRepoProvider;

  private final a_2<CourseManager> courseManagerProvider;

  private final a_2<AuthManager> authManagerProvider;

  private final a_2<ExpenseRepository> expenseRepoProvider;

  public UseCaseModule_ProvidesUserManagerFactory(a_2<UserRepository> userRepoProvider,
      a_2<CourseManager> courseManagerProvider, a_2<AuthManager> authManagerProvider,
      a_2<ExpenseRepository> expenseRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.courseManagerProvider = courseManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.expenseRepoProvider = expenseRepoProvider;
  }

  @Override
  public UserManager get() {
    // Each call fetches all four dependencies afresh and builds a new UserManager, so any sharing
    // comes only from the providers passed in.
    return providesUserManager(userRepoProvider.get(), courseManagerProvider.get(), authManagerProvider.get(), expenseRepoProvider.get());
  }

  public static UseCaseModule_ProvidesUserManagerFactory create(
      a_2<UserRepository> userRepoProvider, a_2<CourseManager> courseManagerProvider,
      a_2<AuthManager> authManagerProvider, a_2<ExpenseRepository> expenseRepoProvider) {
    return new UseCaseModule_ProvidesUserManagerFactory(userRepoProvider, courseManagerProvider, authManagerProvider, expenseRepoProvider);
  }

  /**
   * This is the static path behind get(), for callers that already hold the dependencies. The
   * argument order must match UseCaseModule.providesUserManager.
   */
  public static UserManager providesUserManager(UserRepository userRepo, CourseManager courseManager,
      AuthManager authManager, ExpenseRepository expenseRepo) {
    UserManager userManager = UseCaseModule.INSTANCE.providesUserManager(userRepo, courseManager, authManager, expenseRepo);
    l7.a_2.f(userManager);
    return userManager;
  }
}
