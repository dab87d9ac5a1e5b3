/*
 * Names one course unit document, at path courseUnits/ followed by its id.
 */
package tech.belvizo.semester.course_unit.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreDocument

internal class CourseUnitDocumentN(
    courseUnitId: String,
) : FireStoreDocument("courseUnits/$courseUnitId")
