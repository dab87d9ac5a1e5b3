/*
 * Binds the top-level Firestore path "Courses" to a single shared FireStoreCollection object.
 */
package tech.belvizo.semester.course.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object CourseCollectionN: FireStoreCollection("Courses")
