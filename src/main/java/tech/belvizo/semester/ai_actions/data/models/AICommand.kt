package tech.belvizo.semester.ai_actions.data.models

import tech.belvizo.semester.ai_actions.RelevantPage
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.utils.Utils

/**
 * This model is used to represent an AI command.
 *
 * @param id: The ID of the AI command.
 * @param title: The title of the AI command.
 * @param description: The description of the AI command.
 * @param icon: The icon of the AI command.
 * @param iconUrl: The URL of the icon of the AI command.
 * @param model: The model of the AI command.
 * @param imageUrl: The URL of the image of the AI command.
 * @param prompt: The prompt of the AI command.
 * @param persona: Whether the AI command is in the persona format.
 * @param systemMessage: Whether the AI command is in the system message format.
 * @param relevantPage: The relevant page of the AI command.
 * @param cost: The cost of the AI command.
 */
data class AICommand(
    val id: String = Utils.autoId(),
    val title: String = "",
    val description: String = "",
    val icon: Int = -1,
    val iconUrl: String = "",
    val model: String = gpt4oMini.name,
    val imageUrl: String = "",
    val prompt: String = "",
    val persona: Boolean = false,
    val systemMessage: Boolean = false,
    val relevantPage: String = RelevantPage.CHAT.toString(),
    val cost: Int = 0,
)
