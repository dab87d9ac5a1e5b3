package tech.belvizo.semester.llm.data.openai

import tech.belvizo.semester.llm.data.LanguageModel

val Gpt4o = LanguageModel(name = "gpt-4o", quality = "Advanced 2", provider = "OpenAI")

/**
 * Only this model sets price; Gpt4o leaves it at LanguageModel's default.
 */
val Gpt4oMini = LanguageModel(
    name = "gpt-4o-mini",
    quality = "Basic 1",
    price = 1.8f,
    provider = "OpenAI"
)
