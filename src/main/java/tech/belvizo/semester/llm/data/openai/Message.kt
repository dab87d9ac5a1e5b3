/*
 * Serializable chat message; role defaults to Role.system's string and content defaults to empty.
 */
package tech.belvizo.semester.llm.data.openai

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val role: String = Role.system.toString(),
    val content: String = "",
    val name: String? = null
)
