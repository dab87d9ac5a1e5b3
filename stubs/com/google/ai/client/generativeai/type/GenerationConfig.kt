// Local stand-in for the Google AI client SDK (com.google.ai.client.generativeai, not served here):
// GenerationConfig and its builder function, with the settings the project sets.
package com.google.ai.client.generativeai.type

class GenerationConfig private constructor(
    val temperature: Float?,
    val candidateCount: Int?,
) {

    class Builder {
        @JvmField var temperature: Float? = null
        @JvmField var candidateCount: Int? = null

        fun build() = GenerationConfig(temperature = temperature, candidateCount = candidateCount)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig {
    val builder = GenerationConfig.Builder()
    builder.init()
    return builder.build()
}
