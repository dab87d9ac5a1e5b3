/*
 * Asks a language model for a detailed description of an image and returns the reply text.
 */
package tech.belvizo.semester.chat.ui

import android.net.Uri
import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.llm.data.openai.Role
import tech.belvizo.semester.utils.toBitmap

suspend fun ChatUiManagerImpl.describeImage(image: Uri, llm: LanguageModel): String {
    val aiMessage = listOf(
        AiMessage(
            role = Role.user.toString(),
            content = "Describe this image in painstaking detail",
            image = image.toBitmap(context),
        )
    )
    // A failed result or a null reply becomes an empty string.
    return llm.replyMessages(aiMessage).getOrNull()?.reply.orEmpty()
}
