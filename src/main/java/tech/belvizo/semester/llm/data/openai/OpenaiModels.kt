/*
 * Fixed OpenAI model descriptors, each pairing an API model name with a display nickname.
 */
package tech.belvizo.semester.llm.data.openai

import tech.belvizo.semester.llm.data.LanguageModel

val Gpt4o = LanguageModel(name = "gpt-4o", nickname = "Advanced 2", provider = "OpenAI")

val gpt4oMini = LanguageModel(
    name = "gpt-4o-mini",
    nickname = "Basic 1",
    provider = "OpenAI"
)
