/*
 * Binds the nested path "Feedback/Courses/Requests" to a single shared FireStoreCollection object.
 */
package tech.belvizo.semester.course.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object CourseRequestCollection: FireStoreCollection("Feedback/Courses/Requests")
