/*
 * Immutable chat message holding a role, text, an optional image and an optional name.
 */
package tech.belvizo.semester.llm.data

import android.graphics.Bitmap
import tech.belvizo.semester.llm.data.openai.Role

data class AiMessage(
    val role: String = Role.system.toString(),
    val content: String = "",
    val image: Bitmap? = null,
    val name: String? = null
)
