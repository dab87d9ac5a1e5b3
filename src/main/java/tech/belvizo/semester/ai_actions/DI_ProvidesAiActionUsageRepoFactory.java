/*
 * Provides an AiActionUsageRepository from DI.INSTANCE.providesAiActionUsageRepo and rejects a
 * null result. Because there are no dependencies, create() always returns one shared factory
 * instance.
 */
package tech.belvizo.semester.ai_actions;

import tech.belvizo.semester.ai_actions.domain.repositories.AiActionUsageRepository;

import javax.inject.Provider;

public final class DI_ProvidesAiActionUsageRepoFactory implements Provider {

    /**
     * The JVM initializes this nested holder only on first access, in create(), so INSTANCE is
     * built once and every caller gets that same object.
     */
    public static final class InstanceHolder {
        private static final DI_ProvidesAiActionUsageRepoFactory INSTANCE = new DI_ProvidesAiActionUsageRepoFactory();

        private InstanceHolder() {
        }
    }

    public static DI_ProvidesAiActionUsageRepoFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AiActionUsageRepository providesAiActionUsageRepo() {
        AiActionUsageRepository providesAiActionUsageRepo = DI.INSTANCE.providesAiActionUsageRepo();
        dagger.internal.Preconditions.checkNotNullFromProvides(providesAiActionUsageRepo);
        return providesAiActionUsageRepo;
    }

    @Override
    public AiActionUsageRepository get() {
        return providesAiActionUsageRepo();
    }
}
