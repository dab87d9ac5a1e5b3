/*
 * Stamps a recent document's record: it sets lastAccess, then appends to its accessTimes list.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.document.data.models.RecentDocument

internal suspend fun updateRecentAccess(viewModel: PdfScreenViewModel, recent: RecentDocument) {
    // The clock is read separately for each call, so the two stored times may differ slightly.
    viewModel.recentNotesManager.update(recent.id, mapOf("lastAccess" to System.currentTimeMillis()))
    viewModel.recentNotesManager.addToListField(
        recent.id,
        "accessTimes",
        System.currentTimeMillis(),
    )
}
