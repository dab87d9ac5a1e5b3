/*
 * Holds an uploaded document's metadata as a record that both kotlinx serialization and Firestore
 * can map, with a default for every property so it can be built with no arguments.
 */
package tech.belvizo.semester.document.data.models

import kotlinx.serialization.Serializable
import com.google.firebase.firestore.IgnoreExtraProperties
import tech.belvizo.semester.core.data.models.Rating
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.utils.Utils

/**
 * Upload and last-edit dates default to the moment of construction, so an object created without
 * them carries the current time in milliseconds.
 */
@Serializable
@IgnoreExtraProperties
data class CloudDocument(
    var id: String = Utils.autoId(),
    var downloadLink: String = "",
    var name: String = "",
    var cohort: Int = 0,
    var size: String = "",
    var type: DocumentType = DocumentType.CLASS_WORK,
    val pageCount: Int = 0,
    val courseId: String = "",
    val courseTitle: String = "",
    val viewCount: Long = 0,
    val courseUnitTitle: String = "",
    val courseCode: String = "",
    val courseUnitCode: String = "",
    val courseUnitId: String = "",
    val contentHash: String = "",
    val uploader: Student = Student(),
    val accessors: List<Student> = listOf(),
    val ratings: List<Rating> = listOf(),
    val uploadDate: Long = System.currentTimeMillis(),
    val lastEditDate: Long = System.currentTimeMillis(),

) {
    /**
     * Each constant equals the name of its matching property, so renaming a property means
     * changing its string too.
     */
    companion object {
        const val COURSE_UNIT_ID = "courseUnitId"
        const val COURSE_ID = "courseId"
        const val TYPE = "type"
        const val VIEW_COUNT = "viewCount"
        const val ACCESSORS = "accessors"
        const val RATINGS = "ratings"
    }
}
