/*
 * Extension helpers for chat models that find a message's audio file, turn a message into an AI
 * message, and test whether a session has a user.
 */
package tech.belvizo.semester.chat

import android.content.Context
import android.net.Uri

import java.io.File

import androidx.core.net.toFile

import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.utils.getFileOfText
import tech.belvizo.semester.utils.getFileOfUrl

/**
 * Tries a file derived from the message text first; otherwise an empty audioUrl gives null, an
 * http or https URL goes through getFileOfUrl, and anything else is read as a file Uri, where
 * toFile throws unless its scheme is file.
 */
fun ChatMessage.audioFile(context: Context): File? {
  val file = context.getFileOfText(content)
  if (file != null) {
    return context.getFileOfText(content)
  } else if (audioUrl.isEmpty()) {
    return null
  } else if (audioUrl.startsWith("http")) {
    return context.getFileOfUrl(audioUrl)
  }
  return Uri.parse(audioUrl).toFile()
}

val ChatMessage.aiMessage: AiMessage
  get() = AiMessage(role, content, bitmap)

/**
 * A session counts as empty only by its userId, whatever its other fields hold.
 */
val ChatSession.isEmpty: Boolean
  get() = userId.isEmpty()

val ChatSession.isNotEmpty: Boolean
  get() = userId.isNotEmpty()
