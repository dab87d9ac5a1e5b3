package tech.belvizo.semester.tts.domain.repositories

import tech.belvizo.semester.tts.domain.models.TtsModel

interface TtsModelsRepository {
    suspend fun getModels(): List<TtsModel>

    suspend fun incrementUsage(id: String)

    /**
     * Returns null when no model has this id.
     */
    suspend fun getModel(id: String): TtsModel?
}
