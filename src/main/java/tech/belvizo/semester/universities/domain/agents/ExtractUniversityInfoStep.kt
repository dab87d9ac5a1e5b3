/*
 * Step wrapper that extracts structured university info from a parsed page.
 */
package tech.belvizo.semester.universities.domain.agents

import it.skrape.selects.Doc

internal suspend fun UniversityResearchAgent.extractUniversityInfoStep(document: Doc) {
    extractUniversityInfo(document)
}
