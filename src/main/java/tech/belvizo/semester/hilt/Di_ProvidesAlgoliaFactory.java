/*
 * Supplies an Algolia for injection: get() pulls an AppDataManager from the stored provider and
 * passes it to the static providesAlgolia, which calls Di.INSTANCE.providesAlgolia and rejects a
 * null result. No instance is kept, so each get() repeats both steps.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.data.algolia.Algolia;
import tech.belvizo.semester.core.domain.usecases.AppDataManager;

import javax.inject.Provider;

public final class Di_ProvidesAlgoliaFactory implements Provider {
  private final Provider<AppDataManager> appSettingManagerProvider;

  public Di_ProvidesAlgoliaFactory(Provider<AppDataManager> appSettingManagerProvider) {
    this.appSettingManagerProvider = appSettingManagerProvider;
  }

  @Override
  public Algolia get() {
    return providesAlgolia(appSettingManagerProvider.get());
  }

  public static Di_ProvidesAlgoliaFactory create(
      Provider<AppDataManager> appSettingManagerProvider) {
    return new Di_ProvidesAlgoliaFactory(appSettingManagerProvider);
  }

  public static Algolia providesAlgolia(AppDataManager appSettingManager) {
    Algolia algolia = Di.INSTANCE.providesAlgolia(appSettingManager);
    // Throws NullPointerException on a null result, so callers never receive null.
    dagger.internal.Preconditions.checkNotNullFromProvides(algolia);
    return algolia;
  }
}
