package tech.belvizo.semester.monetization;

import tech.belvizo.semester.monetization.domain.repositories.AdsRepository;

import zc.a_2;

public final class Di_ProvidesAdsRepositoryFactory implements a_2<AdsRepository> {
  @Override
  public AdsRepository get() {
    return providesAdsRepository();
  }

  /**
   * The factory has no fields, so every caller gets the same instance.
   */
  public static Di_ProvidesAdsRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AdsRepository providesAdsRepository() {
    AdsRepository repository = Di.INSTANCE.providesAdsRepository();
    l7.a_2.f(repository);
    return repository;
  }

  /**
   * Holder idiom: INSTANCE is created on the first getInstance() call, and JVM class
   * initialization runs that once.
   */
  public static final class InstanceHolder {
    private static final Di_ProvidesAdsRepositoryFactory INSTANCE = new Di_ProvidesAdsRepositoryFactory();

    private InstanceHolder() {}

    public static Di_ProvidesAdsRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
