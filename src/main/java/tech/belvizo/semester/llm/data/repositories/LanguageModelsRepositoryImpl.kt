/*
 * Supplies the model list: the first call reads the models collection into an in-memory list, or
 * returns two built-in models if the read fails. Each call then keeps models whose on flag is true
 * and rescales their evaluation scores.
 */
package tech.belvizo.semester.llm.data.repositories

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import kotlinx.coroutines.tasks.await

import kotlin.coroutines.cancellation.CancellationException

import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.llm.data.gemini.geminiFlash
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.llm.domain.repositories.LanguageModelsRepository

internal class LanguageModelsRepositoryImpl
    : LanguageModelsRepository {

    // Created on first use only.
    private val fsManager: FirestoreManager by lazy { FirestoreManager() }

    // Cache; an empty result leaves it empty, so the next call queries again.
    private val languageModels = mutableListOf<LanguageModel>()

    override suspend fun getLanguageModels(): Result<List<LanguageModel>> {
        if (languageModels.isEmpty()) {
            // Ordering and limiting only apply when an order field is given
            val orderBy = ""
            val query = fsManager.fireStore.collection(LanguageModelsCollection.path)
            val snapshot: QuerySnapshot? = try {
                (
                    if (orderBy.isNotEmpty())
                        query.limit(35L).orderBy(orderBy, Query.Direction.ASCENDING)
                    else
                        query
                    ).get().await()
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still propagates rather than triggering the
                // fallback.
                throw e
            } catch (e: Exception) {
                // Any other query error yields a null snapshot, hence the fallback.
                null
            }
            val fetched: Result<List<LanguageModel>> = if (snapshot != null)
                // Firestore maps each document onto a LanguageModel.
                Result.success(snapshot.toObjects(LanguageModel::class.java))
            else
                Result.failure(Throwable("Failed to fetch users"))
            // The fallback is returned uncached, unfiltered and unrescaled.
            val allOverviews = fetched.getOrNull()
                ?: return Result.success(
                    listOf(
                        geminiFlash,
                        gpt4oMini,
                    )
                )
            languageModels.addAll(allOverviews)
        }

        // Copies keep cached scores original, so repeated calls never rescale twice.
        val models = languageModels
            .filter(LanguageModel::on)
            .map { languageModel ->
                languageModel.copy(
                    evaluations = languageModel.evaluations.map { modelEvaluation ->
                        val score = run {
                            val origScore = modelEvaluation.score
                            // Maps 0.5..1 onto 0..1 and clamps lower scores to 0: 0.8 gives (0.8 -
                            // 0.5) * 2 = 0.6.
                            val baseScore = .5
                            val newScore = origScore - baseScore
                            if (newScore < 0)
                                0.0
                            else
                                newScore * 2
                        }
                        modelEvaluation.copy(score = score)
                    },
                )
            }

        return Result.success(models)
    }

}
