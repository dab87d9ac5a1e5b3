package tech.belvizo.semester.universities.domain.agents

import it.skrape.selects.Doc

internal suspend fun UniversityResearchAgent.summarizeWebsiteStep(document: Doc) {
    // Summarizes from document.text rather than the whole document.
    summarizeWebsite(document.text)
}
