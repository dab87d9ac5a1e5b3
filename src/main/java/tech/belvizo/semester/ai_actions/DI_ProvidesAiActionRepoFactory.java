/*
 * Builds an AiActionsRepository by taking an AiActionUsageRepository from the injected provider
 * and handing it to DI.INSTANCE.providesAiActionRepo. The static providesAiActionRepo can also be
 * called directly with a ready usage repository.
 */
package tech.belvizo.semester.ai_actions;

import tech.belvizo.semester.ai_actions.domain.repositories.AiActionUsageRepository;
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository;

import javax.inject.Provider;

public final class DI_ProvidesAiActionRepoFactory implements Provider {
    private final Provider<AiActionUsageRepository> usageRepoProvider;

    public DI_ProvidesAiActionRepoFactory(Provider<AiActionUsageRepository> usageRepoProvider) {
        this.usageRepoProvider = usageRepoProvider;
    }

    public static DI_ProvidesAiActionRepoFactory create(Provider<AiActionUsageRepository> usageRepoProvider) {
        return new DI_ProvidesAiActionRepoFactory(usageRepoProvider);
    }

    public static AiActionsRepository providesAiActionRepo(AiActionUsageRepository aiActionUsageRepository) {
        AiActionsRepository providesAiActionRepo = DI.INSTANCE.providesAiActionRepo(aiActionUsageRepository);
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method
        // returned null, so get() never hands out null.
        dagger.internal.Preconditions.checkNotNullFromProvides(providesAiActionRepo);
        return providesAiActionRepo;
    }

    @Override
    public AiActionsRepository get() {
        // Each get() asks the usage provider again and calls the module method again, and nothing
        // here caches the result.
        return providesAiActionRepo(this.usageRepoProvider.get());
    }
}
