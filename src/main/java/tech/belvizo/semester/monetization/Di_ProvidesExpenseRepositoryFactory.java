/*
 * Supplies the ExpenseRepository from Di.INSTANCE to the injector through a single shared factory
 * instance. Both get() and the static providesExpenseRepository ask Di.INSTANCE on every call and
 * throw if it returns null.
 */
package tech.belvizo.semester.monetization;

import tech.belvizo.semester.monetization.domain.repositories.ExpenseRepository;

import javax.inject.Provider;

public final class Di_ProvidesExpenseRepositoryFactory implements Provider<ExpenseRepository> {
  @Override
  public ExpenseRepository get() {
    return providesExpenseRepository();
  }

  public static Di_ProvidesExpenseRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Public and static, so callers can obtain the repository without holding a factory instance.
   */
  public static ExpenseRepository providesExpenseRepository() {
    ExpenseRepository repository = Di.INSTANCE.providesExpenseRepository();
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    private static final Di_ProvidesExpenseRepositoryFactory INSTANCE = new Di_ProvidesExpenseRepositoryFactory();

    private InstanceHolder() {}

    public static Di_ProvidesExpenseRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
