package tech.belvizo.semester.universities.domain.agents

import yc.b_2

internal suspend fun UniversityResearchAgent.summarizeWebsiteStep(document: b_2) {
    // Summarizes from document.a.value rather than the whole document.
    summarizeWebsite(document.a.value)
}
