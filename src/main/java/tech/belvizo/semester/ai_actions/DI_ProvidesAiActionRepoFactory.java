package tech.belvizo.semester.ai_actions;

import tech.belvizo.semester.ai_actions.domain.repositories.AiActionUsageRepository;
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository;

import zc.a_2;

/**
 * Builds AiActionsRepository through DI, taking its usage repository from the injected provider.
 */
public final class DI_ProvidesAiActionRepoFactory implements a_2 {
    private final a_2<AiActionUsageRepository> usageRepoProvider;

    public DI_ProvidesAiActionRepoFactory(a_2<AiActionUsageRepository> usageRepoProvider) {
        this.usageRepoProvider = usageRepoProvider;
    }

    public static DI_ProvidesAiActionRepoFactory create(a_2<AiActionUsageRepository> usageRepoProvider) {
        return new DI_ProvidesAiActionRepoFactory(usageRepoProvider);
    }

    /**
     * This static form lets callers pass the usage repository directly, without going through a
     * provider.
     */
    public static AiActionsRepository providesAiActionRepo(AiActionUsageRepository aiActionUsageRepository) {
        AiActionsRepository providesAiActionRepo = DI.INSTANCE.providesAiActionRepo(aiActionUsageRepository);
        l7.a_2.f(providesAiActionRepo);
        return providesAiActionRepo;
    }

    @Override
    public AiActionsRepository get() {
        // The provider is queried on every call, so this factory caches no dependency between
        // calls.
        return providesAiActionRepo(this.usageRepoProvider.get());
    }
}
