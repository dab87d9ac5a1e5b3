package tech.belvizo.semester.tutors;

import tech.belvizo.semester.tutors.domain.repositories.TutorUsageRepository;
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository;

import zc.a_2;

/**
 * Unlike the dependency-free factories, this one wraps a provider, so create returns a new
 * instance on every call.
 */
public final class Di_ProvideTutorsRepositoryFactory implements a_2 {
    private final a_2<TutorUsageRepository> tutorUsageRepositoryProvider;

    public Di_ProvideTutorsRepositoryFactory(a_2<TutorUsageRepository> tutorUsageRepositoryProvider) {
        this.tutorUsageRepositoryProvider = tutorUsageRepositoryProvider;
    }

    @Override
    public TutorsRepository get() {
        // The usage repository is fetched from its provider on every get, so each TutorsRepository
        // is built from whatever the provider returns at that moment.
        return provideTutorsRepository(this.tutorUsageRepositoryProvider.get());
    }

    public static Di_ProvideTutorsRepositoryFactory create(a_2<TutorUsageRepository> tutorUsageRepositoryProvider) {
        return new Di_ProvideTutorsRepositoryFactory(tutorUsageRepositoryProvider);
    }

    public static TutorsRepository provideTutorsRepository(TutorUsageRepository tutorUsageRepository) {
        TutorsRepository repository = Di.INSTANCE.provideTutorsRepository(tutorUsageRepository);
        l7.a_2.f(repository);
        return repository;
    }
}
