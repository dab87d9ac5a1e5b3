/*
 * Immutable presentation record linked by id strings to a user, document and chat session, where
 * every property has a default, so an instance can be built without arguments.
 */
package tech.belvizo.semester.presentation.domain.models

import tech.belvizo.semester.core.data.models.SessionDuration
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.llm.data.TokenUsage
import tech.belvizo.semester.utils.Utils

/**
 * The id and timestamp defaults are evaluated at each construction, from Utils.autoId and the
 * current epoch milliseconds.
 */
data class Presentation(
    val id: String = Utils.autoId(),
    val userId: String = "",
    val documentId: String = "",
    val chatSessionId: String = "",
    val type: String = "",
    val lastPage: Int = 0,
    val lastIndex: Int = 0,
    val documentParams: DocumentParams? = null,
    val tokenUsage: List<TokenUsage> = emptyList(),
    val coinSpend: Int = 0,
    val adsShown: Int = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val sessions: List<SessionDuration> = emptyList()
) {
    companion object {
        const val SESSIONS: String = "sessions"
    }
}
