/*
 * Constructs an AnalyticsEvent named pdf_actions_used with the view model's context.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.firebase.analytics.AnalyticsEvent

internal fun trackPdfActionsUsed(viewModel: PdfScreenViewModel) {
    AnalyticsEvent(viewModel.context, "pdf_actions_used")
}
