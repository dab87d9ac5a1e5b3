/*
 * Logs the fixed "pdf_actions_used" analytics event with the view model's context, once per call.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.firebase.analytics.AnalyticsEvent

internal class AnalyticsActionUsage(private val model: PdfScreenViewModel) {
    suspend operator fun invoke() {
        AnalyticsEvent.invoke(
            context = model.context,
            event = "pdf_actions_used",
        )
    }
}
