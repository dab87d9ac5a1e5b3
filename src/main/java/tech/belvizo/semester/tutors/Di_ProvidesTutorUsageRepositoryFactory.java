/*
 * Supplies TutorUsageRepository to dependency injection from Di.INSTANCE and rejects a null
 * result. It has no dependencies, so create always returns the single shared factory.
 */
package tech.belvizo.semester.tutors;

import tech.belvizo.semester.tutors.domain.repositories.TutorUsageRepository;

import javax.inject.Provider;

public final class Di_ProvidesTutorUsageRepositoryFactory implements Provider {
    @Override
    public final TutorUsageRepository get() {
        return providesTutorUsageRepository();
    }

    public static Di_ProvidesTutorUsageRepositoryFactory create() {
        return InstanceHolder.getInstance();
    }

    public static TutorUsageRepository providesTutorUsageRepository() {
        TutorUsageRepository repository = Di.INSTANCE.providesTutorUsageRepository();
        // Throws NullPointerException when the call returned null, so get never yields null.
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    public static final class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first initialised. Every create call returns this
         * same object.
         */
        private static final Di_ProvidesTutorUsageRepositoryFactory INSTANCE = new Di_ProvidesTutorUsageRepositoryFactory();

        private InstanceHolder() {
        }

        public static Di_ProvidesTutorUsageRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
