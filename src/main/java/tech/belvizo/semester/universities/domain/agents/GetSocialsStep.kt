/*
 * Step wrapper that reads social network links from a parsed page.
 */
package tech.belvizo.semester.universities.domain.agents

import it.skrape.selects.Doc

internal fun UniversityResearchAgent.getSocialsStep(document: Doc) {
    getSocialsFromUrls(document)
}
