/*
 * Supplies TutorsRepository to dependency injection. It builds it from a TutorUsageRepository
 * drawn from the injected provider, via Di.INSTANCE, and rejects a null result.
 */
package tech.belvizo.semester.tutors;

import tech.belvizo.semester.tutors.domain.repositories.TutorUsageRepository;
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository;

import javax.inject.Provider;

public final class Di_ProvideTutorsRepositoryFactory implements Provider {
    private final Provider<TutorUsageRepository> tutorUsageRepositoryProvider;

    public Di_ProvideTutorsRepositoryFactory(Provider<TutorUsageRepository> tutorUsageRepositoryProvider) {
        this.tutorUsageRepositoryProvider = tutorUsageRepositoryProvider;
    }

    @Override
    public TutorsRepository get() {
        // The usage repository provider is consulted on every get call, not once at construction.
        return provideTutorsRepository(this.tutorUsageRepositoryProvider.get());
    }

    /**
     * Unlike the no-dependency factories, each call creates a new factory wrapping the given
     * provider.
     */
    public static Di_ProvideTutorsRepositoryFactory create(Provider<TutorUsageRepository> tutorUsageRepositoryProvider) {
        return new Di_ProvideTutorsRepositoryFactory(tutorUsageRepositoryProvider);
    }

    public static TutorsRepository provideTutorsRepository(TutorUsageRepository tutorUsageRepository) {
        TutorsRepository repository = Di.INSTANCE.provideTutorsRepository(tutorUsageRepository);
        // Dagger's check throws NullPointerException if the call returned null, so get never
        // yields null.
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
