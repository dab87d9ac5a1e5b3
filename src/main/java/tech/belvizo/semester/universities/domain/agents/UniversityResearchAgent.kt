package tech.belvizo.semester.universities.domain.agents

import N5.T_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.data.models.UniversityInferenceData
import yc.b_2

internal suspend fun UniversityResearchAgent.startResearchBody(scope: CoroutineScope, uni: UniversityInferenceData) {
    val document: b_2
    try {
        val html: String = renderHtmlPage(uni)
        document = T_2.o(14, html, null)
    // Reached only after rendering and parsing succeed; a new University is made when nothing was
    // scraped yet.
    updateState { copy(scrapedData = scrapedData?.copy(websiteUrl = uni.websiteUrl) ?: University(websiteUrl = uni.websiteUrl)) }
        // The research steps run in parallel on the parsed page
        scope.launch {
        extractUniversityInfoStep(document)
        }
        scope.launch { summarizeWebsiteStep(document) }
        scope.launch { downloadWebsiteImagesStep(document, uni) }
        scope.launch { getSocialsStep(document) }
    } catch (e: Exception) {
        e.message
        // A render or parse failure lands here, so no step is launched.
        updateState {
            copy(researchLog = researchLog + "\n Unable to get university Info", errors = errors.copy("Unable to get University info, try again"))
        }
    }
}
