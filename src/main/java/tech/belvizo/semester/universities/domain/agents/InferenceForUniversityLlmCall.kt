/*
 * Runs one model call for a university's starting data and stores the parsed reply in agent state.
 * A failed call or an unparsable reply hands control back to inferenceForUniversity with one fewer
 * retry, and that function launches this call again. With the default of 3, the call runs at
 * counts 3, 2, 1 and 0, so up to four calls happen before the inference error is set.
 */
package tech.belvizo.semester.universities.domain.agents

import tech.belvizo.semester.llm.data.Prompts
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.universities.data.models.UniversityInferenceData

internal suspend fun UniversityResearchAgent.inferenceForUniversityLlmCall(
    name: String,
    country: String,
    description: String,
    retries: Int,
) {
    val instructions =
        Prompts.generateUniversityInfo(name, country, description) + "The information must be about a university"
    val result =
        gpt4oMini.generate(instructions)
    result.onFailure {
        inferenceForUniversity(name, country, description, retries - 1)
        return
    }
    val modelResponse = result.getOrThrow()
    // Decodes the JSON reply; null when it cannot be parsed
    val data = modelResponse.to<UniversityInferenceData>()
    if (data == null) {
        inferenceForUniversity(name, country, description, retries - 1)
        return
    }

    updateState {
        copy(
            inferenceData = data,
            awaiting =
            awaiting.copy(false),
        )
    }
    modelResponse.logUsage("University Research Agent", "Generate Some university info to get our the research started", gpt4oMini.name)
}
