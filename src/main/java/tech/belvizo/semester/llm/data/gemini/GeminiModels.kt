/*
 * Defines the two Google model choices and an extension that turns LlmSettings into a configured
 * GenerativeModel client, which Gemini calls for every request.
 */
package tech.belvizo.semester.llm.data.gemini

import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.content
import com.google.ai.client.generativeai.type.generationConfig
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.llm.data.LlmSettings

val geminiFlash = LanguageModel(
    name = "gemini-2.0-flash-lite",
    nickname = "Basic",
    provider = "Google"
)

val geminiPro = LanguageModel(
    name = "gemini-2.0-flash",
    nickname = "Pro",
    provider = "Google"
)

/**
 * The model name comes from the settings, so it has to match a name the Google service accepts,
 * such as those of geminiFlash or geminiPro.
 */
fun LlmSettings.toGenerativeModel(key: String, systemMessage: String = "") = GenerativeModel(
    modelName = model,
    apiKey = key,
    generationConfig = generationConfig {
        // Temperature is narrowed to Float, and a null setting stays null in the config.
        temperature = this@toGenerativeModel.temperature?.toFloat()
        // The settings field n is passed through as the number of candidates requested.
        candidateCount = this@toGenerativeModel.n
    },
    systemInstruction = content(role = "user") {
        // The system text is sent as user-role content and is empty when no system message was
        // given.
        text(systemMessage)
    },
)
