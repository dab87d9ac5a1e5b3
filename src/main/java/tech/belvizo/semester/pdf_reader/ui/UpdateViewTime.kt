/*
 * Stamps the current time on the current user's document-view record, first waiting until that
 * record appears in the UI state.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.utils.Utils

suspend fun updateViewTime(model: PdfScreenViewModel) {
   // Waits while the views list is empty or holds no entry for the current user, with the check
   // count set to 30.
   Utils.waitHereIf(checks = 30) {
        model.mUiState.value.documentViews.isNotEmpty().not()
                    || model.mUiState.value.documentViews.find {
            it.userId == model.mUiState.value.user.id
        } == null
    }
    // If the wait ends with no matching view, the function returns without updating anything.
    val documentView = model.mUiState.value.documentViews
        .firstOrNull { it.userId == model.mUiState.value.user.id } ?: return
    model.documentViewManager.update(documentView.id, mapOf("viewTime" to System.currentTimeMillis()))
}
