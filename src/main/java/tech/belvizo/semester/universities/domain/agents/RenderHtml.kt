package tech.belvizo.semester.universities.domain.agents

import C6.n0_2
import N5.T_2
import tech.belvizo.semester.universities.data.models.UniversityInferenceData
import wc.p_2
import wc.q_2
import wc.s_2

internal fun renderHtml(it: q_2): String =
    T_2.o(6, it.a, it.c).b.value

// Fetches the university website and returns its HTML
internal suspend fun renderHtmlPage(uni: UniversityInferenceData): String {
    val scraper = s_2<p_2>(0)
    // The URL must be set on the scraper before n0_2.n runs it.
    scraper.b.b = uni.websiteUrl
    return n0_2.n(scraper) { renderHtml(it) }
}
