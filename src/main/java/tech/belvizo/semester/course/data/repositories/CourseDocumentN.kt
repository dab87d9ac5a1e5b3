/*
 * Builds the path of one course's document: courseId "abc" gives "Courses/abc".
 */
package tech.belvizo.semester.course.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreDocument

internal class CourseDocumentN(courseId:String): FireStoreDocument("Courses/$courseId")
