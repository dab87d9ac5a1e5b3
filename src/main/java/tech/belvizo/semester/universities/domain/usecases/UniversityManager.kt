/*
 * Serves university data through an in-memory list that sits in front of UniversityRepository, and
 * delegates the AppRepository methods to that repository. Lookups by name or id check the list
 * first and go to the repository only on a miss. Whole-list and per-country loads replace the
 * list, and detail loads attach data updates from DataUpdateManager.
 */
package tech.belvizo.semester.universities.domain.usecases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.domain.repositories.UniversityRepository
import tech.belvizo.semester.universities.ui.UniversityRequest

class UniversityManager(
    private val universityRepository: UniversityRepository,
    private val dataUpdateManager: DataUpdateManager
) : AppRepository<University> by universityRepository {
    /**
     * Shared cache: an empty list counts as not loaded, so an empty repository result is fetched
     * again on every call.
     */
    private var universities = emptyList<University>()

    suspend fun getUniversities(): Result<List<University>> = if (universities.isNotEmpty()) {
        Result.success(universities)
    } else {
        try {
            // getOrThrow turns a repository failure into an exception, and the catch returns it
            // without changing the cache.
            universities = universityRepository.getUniversities().getOrThrow()
            Result.success(universities)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun requestUniversity(universityRequest: UniversityRequest) =
        universityRepository.requestUniversity(universityRequest)

    suspend fun getUniversitiesInCountry(countryName: String) =
        universityRepository.getUniversitiesWhere(mapOf("country" to countryName)).onSuccess {
            // Replaces the whole cache, so a later getUniversities returns only this country's
            // universities.
            universities = it
        }

    suspend fun getUniversity(name: String): Result<University> = universities.firstOrNull {
        it.name == name
    }?.let {
        Result.success(it)
    } ?: universityRepository.getUniversity(name)

    // Loads the university and its data updates in parallel unless a cached copy may be used.
    suspend fun getUniversityById(id: String, reload: Boolean = false): Result<University> =
        runCatching {
            withContext(Dispatchers.IO) {
                if (reload.not()) {
                    universities.firstOrNull {
                        it.id == id
                    }?.let {
                        return@withContext Result.success(it)
                    }
                }
                val fetchedUniversityDetails = async {
                    universityRepository.getUniversityById(id).getOrThrow()
                }
                val updates = async {
                    dataUpdateManager.getDataUpdates(id)
                }
                // If either await fails, runCatching turns the exception into a failure result;
                // the combined university is not cached.
                Result.success(fetchedUniversityDetails.await().copy(dataUpdates = updates.await()))
            }
        }.getOrElse {
            Result.failure(it)
        }
}
