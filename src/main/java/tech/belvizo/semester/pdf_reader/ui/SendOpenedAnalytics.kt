/*
 * Builds an analytics event named for a document opened from Firestore, using the model's context.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.firebase.analytics.AnalyticsEvent

fun sendOpenedAnalytics(model: PdfScreenViewModel) {
   AnalyticsEvent(model.context, "document_opened_from_firestore")
}
