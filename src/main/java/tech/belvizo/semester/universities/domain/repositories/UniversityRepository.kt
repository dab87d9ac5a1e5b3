/*
 * Declares the suspending university operations on top of AppRepository<University>; each call
 * wraps its outcome in a Result, so callers check for success or failure instead of receiving the
 * value directly.
 */
package tech.belvizo.semester.universities.domain.repositories

import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.ui.UniversityRequest

interface UniversityRepository : AppRepository<University> {
    /**
     * Lookups that find no university return a failed Result.
     */
    suspend fun getUniversityById(id: String): Result<University>
    suspend fun getUniversities(): Result<List<University>>
    suspend fun getUniversity(name: String): Result<University>
    suspend fun getUniversitiesWhere(filters: Map<String, Any>): Result<List<University>>
    /**
     * Success carries no value, so only the failure case gives the caller anything to inspect.
     */
    suspend fun requestUniversity(universityRequest: UniversityRequest): Result<Unit>
}
