/*
 * Lists the three chat roles, with lowercase names: system, user, assistant.
 */
package tech.belvizo.semester.llm.data.openai

internal enum class Role {
    system,
    user,
    assistant,
}
