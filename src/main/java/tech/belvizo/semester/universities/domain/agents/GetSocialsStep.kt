package tech.belvizo.semester.universities.domain.agents

import yc.b_2

/**
 * Unlike the other steps this is not suspend, yet still launched.
 */
internal fun UniversityResearchAgent.getSocialsStep(document: b_2) {
    getSocialsFromUrls(document)
}
