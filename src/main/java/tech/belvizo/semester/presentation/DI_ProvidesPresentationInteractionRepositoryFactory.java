/*
 * Supplies the PresentationInteractionsRepository held by DI.INSTANCE through a javax.inject
 * Provider. Callers get one shared factory instance from create(). Both get() and the static
 * method fetch the repository again on each call and reject a null result, so the factory itself
 * keeps no repository state.
 */
package tech.belvizo.semester.presentation;

import tech.belvizo.semester.presentation.domain.repositories.PresentationInteractionsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DI_ProvidesPresentationInteractionRepositoryFactory implements Provider {
    public static DI_ProvidesPresentationInteractionRepositoryFactory create() {
        return InstanceHolder.getInstance();
    }

    public static PresentationInteractionsRepository providesPresentationInteractionRepository() {
        PresentationInteractionsRepository repository = DI.INSTANCE.providesPresentationInteractionRepository();
        // Throws NullPointerException if DI returned null, so callers never receive a null
        // repository.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public PresentationInteractionsRepository get() {
        return providesPresentationInteractionRepository();
    }

    public static final class InstanceHolder {
        private static final DI_ProvidesPresentationInteractionRepositoryFactory INSTANCE = new DI_ProvidesPresentationInteractionRepositoryFactory();

        private InstanceHolder() {
        }

        public static DI_ProvidesPresentationInteractionRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
