package tech.belvizo.semester.chat.data.models

import androidx.navigation.NavController

import tech.belvizo.semester.ai_actions.data.models.AICommand
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.utils.Utils

/// A chat session
data class ChatSession(

    /**
     * Unique identifier for the session.
     */
    val sessionId: String = Utils.autoId(),

    /**
     * the owner
     */
    val userId: String = "",

    /**
     * The time at which this session is created.
     */
    val createdTime: Long = System.currentTimeMillis(),

    val updatedTime: Long = System.currentTimeMillis(),

    /**
     * The title of the session.
     */
    val title : String = "",

    /**
     * The document Id associated with the session.
     */
    val documentId: String = "",

    /**
     * The source of the chat session.
     */
    val appDestination: String = "",

    /**
     *  the ai command of the session
     */
    val command: AICommand? = null,

    /**
     * The action performed during the session.
     */
    val action: AiAction? = null,

    /**
     * The tutor associated with the session.
     */
    val tutor: Tutor? = null,

    /**
     * Additional parameters for the session.
     */
    val params: Map<String, Any> = emptyMap(),
    /**
     * Document Params of the session
     */
    val documentParams: DocumentParams? = null,
    /**
     * Topics associated with the session.
     */
    val topics : List<String> = emptyList()
    )
{
    /**
     * Navigates to the chat session page using the given NavController.
     */
    fun navigate(navController: NavController){
        // The session id is substituted into the "{sessionId}" placeholder as-is, so the route
        // must contain that placeholder and the id must not contain "/" or other characters that
        // change the path.
        navController.navigate(
            ChatPageRoute.route.replace("{sessionId}", sessionId)
        )
    }
    /**
     * Each key equals the name of the property it refers to, with SOURCE keyed to appDestination,
     * so renaming a property means updating its key here too.
     */
    companion object {
        const val SESSION_ID = "sessionId"
        const val TITLE = "title"
        const val SOURCE = "appDestination"
        const val CREATED_TIME = "createdTime"
        const val TOPICS = "topics"
    }
}
