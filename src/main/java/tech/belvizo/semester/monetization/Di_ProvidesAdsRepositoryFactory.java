/*
 * Supplies the AdsRepository from Di.INSTANCE to the injector, with create() always returning the
 * one factory held in InstanceHolder. Each get() calls Di.INSTANCE.providesAdsRepository again and
 * throws if it yields null.
 */
package tech.belvizo.semester.monetization;

import tech.belvizo.semester.monetization.domain.repositories.AdsRepository;

import javax.inject.Provider;

public final class Di_ProvidesAdsRepositoryFactory implements Provider<AdsRepository> {
  @Override
  public AdsRepository get() {
    return providesAdsRepository();
  }

  public static Di_ProvidesAdsRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AdsRepository providesAdsRepository() {
    AdsRepository repository = Di.INSTANCE.providesAdsRepository();
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Class initialisation runs once, so this instance is built the first time InstanceHolder is
     * used and then reused by every create().
     */
    private static final Di_ProvidesAdsRepositoryFactory INSTANCE = new Di_ProvidesAdsRepositoryFactory();

    private InstanceHolder() {}

    public static Di_ProvidesAdsRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
