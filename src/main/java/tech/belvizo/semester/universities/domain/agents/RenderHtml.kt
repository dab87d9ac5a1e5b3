package tech.belvizo.semester.universities.domain.agents

import it.skrape.core.htmlDocument
import it.skrape.fetcher.Request
import it.skrape.fetcher.Result
import it.skrape.fetcher.Scraper
import it.skrape.fetcher.response
import tech.belvizo.semester.universities.data.models.UniversityInferenceData

internal fun renderHtml(result: Result): String =
    htmlDocument(result.responseBody, baseUri = result.baseUri).html

// Fetches the university website and returns its HTML
internal suspend fun renderHtmlPage(uni: UniversityInferenceData): String {
    val scraper = Scraper<Request>(AsyncFetcher)
    // The URL must be set on the scraper before response runs it.
    scraper.preparedRequest.url = uni.websiteUrl
    return scraper.response { renderHtml(this) }
}
