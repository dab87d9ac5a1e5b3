/*
 * Declares the suspending course operations layered on AppRepository<Course>. They cover course
 * lookups, changes to enrolment and course requests. Each operation wraps its outcome in a Result.
 */
package tech.belvizo.semester.course.domain.repositories

import com.google.firebase.firestore.Query
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.universities.ui.CourseRequest

interface CourseRepository:AppRepository<Course> {

    suspend fun getCourseById(courseId:String): Result<Course>
    suspend fun getCoursesInUniversity(universityId:String): Result<List<Course>>

    /**
     * Enrolment changes are keyed by the course id and take the whole Student object, not just its
     * id.
     */
    suspend fun addStudent(courseId:String,enrolledStudent:Student): Result<Unit>
    suspend fun removeStudent(courseId:String,enrolledStudent:Student): Result<Unit>
    suspend fun requestCourse(courseRequest:CourseRequest): Result<Unit>
}
