/*
 * Thin step wrapper that downloads and labels the images on uni's website, then asks the model to
 * pick a logo.
 */
package tech.belvizo.semester.universities.domain.agents

import tech.belvizo.semester.universities.data.models.UniversityInferenceData
import it.skrape.selects.Doc

internal suspend fun UniversityResearchAgent.downloadWebsiteImagesStep(document: Doc, uni: UniversityInferenceData) {
    downloadWebsiteImages(document, uni.websiteUrl)
}
