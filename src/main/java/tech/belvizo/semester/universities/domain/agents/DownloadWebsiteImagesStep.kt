package tech.belvizo.semester.universities.domain.agents

import tech.belvizo.semester.universities.data.models.UniversityInferenceData
import yc.b_2

internal suspend fun UniversityResearchAgent.downloadWebsiteImagesStep(document: b_2, uni: UniversityInferenceData) {
    // The site URL comes from the inference data, not the document.
    downloadWebsiteImages(document, uni.websiteUrl)
}
