/*
 * Declares a repository for course units that adds a suspending single-unit lookup by id,
 * returning a Result.
 */
package tech.belvizo.semester.course_unit.domain.repositories

import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.course_unit.data.models.CourseUnit

interface CourseUnitRepository : AppRepository<CourseUnit> {
    suspend fun getCourseUnit(unitId: String): Result<CourseUnit>
}
