/*
 * The aiData extension copies an interaction's page, content, reply and type, and drops ids, quiz
 * fields, audio, timing and status.
 */
package tech.belvizo.semester.presentation.domain.models

data class PresentationInteractionData(
    val page: Int = 0,
    val content: String = "",
    val userReply: String = "",
    val type: String = ""
)

fun PresentationInteraction.aiData() = PresentationInteractionData(
    page = page,
    content = content,
    userReply = userReply,
    type = type
)
