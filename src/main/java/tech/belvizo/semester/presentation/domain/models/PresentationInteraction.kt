/*
 * Holds one serializable record of a user's interaction with a presentation page. Every field has
 * a default, so keys missing from decoded data fall back to empty values, and the timestamp falls
 * back to the construction time.
 */
package tech.belvizo.semester.presentation.domain.models

import kotlinx.serialization.Serializable
import tech.belvizo.semester.utils.Utils

@Serializable
data class PresentationInteraction(
    val id: String = Utils.autoId(),
    val presentationId: String = "",
    val userId: String = "",

    val page: Int = 0,
    val index: Int = 0,
    val content: String = "",
    val userReply: String = "",
    val type: String = "",

    val shouldQuiz: Boolean = false,
    val quizSession: String = "",
    val pageCompleted: Boolean = false,

    val audioUrl: String = "",

    val timestamp: Long = System.currentTimeMillis(),
    val status: Status = Status.PENDING,

) {
    /**
     * New interactions start as PENDING; kotlinx serialization writes these constants by name.
     */
    enum class Status {
        PENDING,
        IN_PROGRESS,
        COMPLETED,
    }
}
