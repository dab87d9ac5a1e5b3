/*
 * Holds the chat list screen's state, starting out loading with no sessions, and flattens those
 * sessions into a mixed list for display.
 */
package tech.belvizo.semester.chat.ui

import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.core.data.models.User

data class ChatListUiState(val user: User = User(), val error: String = "",
                              val bannerAdId: String = "", val isLoading: Boolean = true, val nativeBannerAdId: String = "", private val _chatSessions: List<ChatSession> = emptyList()) {

    val chatSessions get() = _chatSessions

    // PDF sessions are grouped into one list per destination, placed where the first of them appears
    fun getGroupedSessions(): List<Any> {
        val pdfSessions = chatSessions.filter { it.appDestination.contains("PdfPage") }
            .groupBy { it.appDestination }
        // Records destinations already emitted so each PDF group is added only once.
        val seen = mutableListOf<String>();
        return mutableListOf<Any>().apply {
            for (session in _chatSessions) {
                if (!session.appDestination.contains("PdfPage")) this.add(session)
                else {
                    if (session.appDestination !in seen) {
                        seen.add(session.appDestination)
                        // For sessions A(PdfPage1), B, C(PdfPage1) the result is [[A, C], B], so
                        // callers must tell list elements from single sessions.
                        add(pdfSessions[session.appDestination] ?: continue);
                    }
                }
            }
        }
    }
}
