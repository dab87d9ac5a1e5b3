/*
 * Holds a university research agent's full state: the user's query, inference data, the scraped
 * university and images, pending flags and error messages per step, and a log. Every field has a
 * default, so the no-argument form is the starting state, and updates go through copy.
 */
package tech.belvizo.semester.universities.domain.agents

import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.data.models.UniversityInferenceData

data class UniversitySearchAgentState constructor(
    val userQuery: UserQuery = UserQuery(),
    val inferenceData: UniversityInferenceData? = null,
    val scrapedData: University? = null,
    val scrapedImages: List<ImageItem> = emptyList(),
    val awaiting: AwaitingRequest = AwaitingRequest(),
    val researchLog: String = "",
    val errors: UniversityResearchAgentErrors = UniversityResearchAgentErrors()
) {
    companion object {
        data class UserQuery(
            val universityName: String = "",
            val country: String = "",
            val description: String = ""
        )

        data class AwaitingRequest(
            val inference: Boolean = false,
            val scraping: Boolean = false,
            val logo: Boolean = false,
            val socials: Boolean = false
        )

        data class UniversityResearchAgentErrors(
            val scraping: String = "",
            val inference: String = "",
            val logo: String = "",
            val socials: String = ""
        )
    }
}
