/*
 * Models one chat message as stored in Firestore, with its role, media links, text, token count
 * and optional AI command or action. The bitmap getter is excluded from Firestore serialization,
 * so the image exists only in memory. A new message gets a fresh id from Utils.autoId and the
 * current time as its timestamp.
 */
package tech.belvizo.semester.chat.data.models

import android.graphics.Bitmap
import com.google.firebase.firestore.Exclude

import tech.belvizo.semester.ai_actions.data.models.AICommand
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.llm.data.ModelResponse
import tech.belvizo.semester.llm.data.openai.Role
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.utils.Utils

// Every property has a default, so the class also gets a no-argument constructor.
data class ChatMessage(
  val sessionId: String = "",
  val role: String = Role.user.toString(),
  val imageUrl: String = "",
  val audioUrl: String = "",
  val imagePrompt: String = "",
  val content: String = "",
  val tokensUsed: Int = 0,
  val aiCommand: AICommand? = null,
  val action: AiAction? = null,
  val messageId: String = Utils.autoId(),
  val timestamp: Long = System.currentTimeMillis(),
  val model: String = gpt4oMini.name,
  @get:Exclude val bitmap: Bitmap? = null
) {

  /**
   * Returns a copy with the reply appended and its completion tokens added, for example content
   * "Hi" with 5 tokens plus reply " there" with 3 completion tokens gives "Hi there" with 8.
   */
  fun plusModelResponse(modelResponse: ModelResponse) =
    copy(
      content = content + modelResponse.reply,
      tokensUsed = modelResponse.completionTokens + tokensUsed
    )

  /**
   * These strings match the property names, so those fields can be named by string.
   */
  companion object {
    const val SESSION_ID = "sessionId"
    const val MESSAGE_ID = "messageId"
  }
}
