package tech.belvizo.semester.tts.domain.repositories

import tech.belvizo.semester.tts.domain.models.TtsModel

interface TtsModelsRepository {
    suspend fun getModels(): List<TtsModel>

    suspend fun incrementUsage(id: String)

    /**
     * Returns a non-null model, so callers need no null check per id.
     */
    suspend fun getModel(id: String): TtsModel
}
