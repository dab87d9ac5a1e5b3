/*
 * Holds a recently opened document's course unit, reading position, access history, sharing state
 * and sample questions as one value that kotlinx.serialization and Firestore can both read and
 * write.
 */
package tech.belvizo.semester.document.data.models

import com.google.firebase.firestore.IgnoreExtraProperties
import kotlinx.serialization.Serializable
import tech.belvizo.semester.core.data.models.SessionDuration

/**
 * Every property has a default, so the JVM class gets the no-argument constructor Firestore needs;
 * lastAccess defaults to construction time, and stored fields with no matching property are
 * ignored.
 */
@Serializable
@IgnoreExtraProperties
data class RecentDocument(
    val id: String = "",
    val title: String = "",
    val accessTimes: ArrayList<Long> = arrayListOf(),
    val lastAccess: Long = System.currentTimeMillis(),
    val lastPage: Int = 0,
    val downloadLink: String = "",
    val courseUnitName: String = "",
    val courseUnitCode: String = "",
    val shareable: Boolean = false,
    val wasShared: Boolean = false,
    val dateCheckedShareable: Long = 0L,
    val sampleQuestions: List<String> = listOf(),
    val sessionDurations: List<SessionDuration> = listOf(),
    val classNotes: CloudDocument? = null
) {
    /**
     * String names of stored fields, so single fields can be addressed by constant.
     */
    companion object {
        const val LAST_ACCESS = "lastAccess"
        const val LAST_PAGE = "lastPage"
        const val WAS_SHARED = "wasShared"
        const val ACCESS_TIMES = "accessTimes"
        const val SHAREABLE = "shareable"
        const val DATE_CHECKED_SHAREABLE = "dateCheckedShareable"
        const val READING_SESSIONS = "readingSessions"
        const val SAMPLE_QUESTIONS = "sampleQuestions"
    }
}
