/*
 * Suspending source of available language models that wraps either the list or a failure in a
 * Result.
 */
package tech.belvizo.semester.llm.domain.repositories

import tech.belvizo.semester.llm.data.LanguageModel

interface LanguageModelsRepository {
    suspend fun getLanguageModels(): Result<List<LanguageModel>>
}
