// Local stand-in for the Google AI client SDK (com.google.ai.client.generativeai, not served here):
// the response of a generate call.
package com.google.ai.client.generativeai.type

class GenerateContentResponse(
    val candidates: List<Candidate>,
    val usageMetadata: UsageMetadata?,
) {
    /** The text parts of the first candidate, as the SDK joins them. */
    val text: String? by lazy {
        candidates.firstOrNull()?.content?.parts?.filterIsInstance<TextPart>()?.joinToString(" ") { it.text }
    }
}

class Candidate(val content: Content)

class UsageMetadata(
    val promptTokenCount: Int,
    val candidatesTokenCount: Int,
    val totalTokenCount: Int,
)
