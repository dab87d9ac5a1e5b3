package tech.belvizo.semester.universities.domain.agents

import yc.b_2

/**
 * Thin wrapper so extraction can run in its own coroutine.
 */
internal suspend fun UniversityResearchAgent.extractUniversityInfoStep(document: b_2) {
    extractUniversityInfo(document)
}
