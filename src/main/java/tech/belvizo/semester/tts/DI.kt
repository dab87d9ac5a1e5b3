/*
 * Supplies the TTS models repository, constructing a new TtsModelsRepositoryImpl on every call.
 */
package tech.belvizo.semester.tts

import tech.belvizo.semester.tts.data.repositories.TtsModelsRepositoryImpl
import tech.belvizo.semester.tts.domain.repositories.TtsModelsRepository

object DI {
    fun providesTtsModelRepository(): TtsModelsRepository {
        return TtsModelsRepositoryImpl()
    }
}
