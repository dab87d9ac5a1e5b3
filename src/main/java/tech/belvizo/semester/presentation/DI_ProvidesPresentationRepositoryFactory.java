/*
 * Supplies PresentationRepository the same way: a single holder-created factory whose get() calls
 * a static method that asks DI.INSTANCE for the repository on each call and fails on null.
 */
package tech.belvizo.semester.presentation;

import tech.belvizo.semester.presentation.domain.repositories.PresentationRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DI_ProvidesPresentationRepositoryFactory implements Provider {
    public static DI_ProvidesPresentationRepositoryFactory create() {
        return InstanceHolder.getInstance();
    }

    public static PresentationRepository providesPresentationRepository() {
        PresentationRepository repository = DI.INSTANCE.providesPresentationRepository();
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public PresentationRepository get() {
        return providesPresentationRepository();
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely, so every call to create() returns this same object.
         */
        private static final DI_ProvidesPresentationRepositoryFactory INSTANCE = new DI_ProvidesPresentationRepositoryFactory();

        private InstanceHolder() {
        }

        public static DI_ProvidesPresentationRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
