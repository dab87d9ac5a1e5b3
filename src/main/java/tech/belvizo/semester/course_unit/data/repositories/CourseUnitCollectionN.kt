/*
 * A single shared handle to the Firestore collection at path courseUnits.
 */
package tech.belvizo.semester.course_unit.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object CourseUnitCollectionN : FireStoreCollection("courseUnits")
