/*
 * Supplies the TTS models repository to dependency injection. get and the static
 * providesTtsModelRepository both obtain it from DI.INSTANCE and reject a null result. create
 * always returns the one factory held by InstanceHolder.
 */
package tech.belvizo.semester.tts;

import tech.belvizo.semester.tts.domain.repositories.TtsModelsRepository;

import javax.inject.Provider;

public final class DI_ProvidesTtsModelRepositoryFactory implements Provider {
    @Override
    public final TtsModelsRepository get() {
        return providesTtsModelRepository();
    }

    public static DI_ProvidesTtsModelRepositoryFactory create() {
        return InstanceHolder.getInstance();
    }

    public static TtsModelsRepository providesTtsModelRepository() {
        TtsModelsRepository repository = DI.INSTANCE.providesTtsModelRepository();
        // Dagger's check throws NullPointerException if the call returned null, so callers never
        // receive null.
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    /**
     * INSTANCE is built once, when this holder class is first initialised. Every create call
     * shares it.
     */
    public static final class InstanceHolder {
        private static final DI_ProvidesTtsModelRepositoryFactory INSTANCE = new DI_ProvidesTtsModelRepositoryFactory();

        private InstanceHolder() {
        }

        public static DI_ProvidesTtsModelRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
