/*
 * Serializable wrapper holding one prompt string, empty by default.
 */
package tech.belvizo.semester.llm.data

import kotlinx.serialization.Serializable

@Serializable
data class Prompt(
    val prompt: String = ""
)
