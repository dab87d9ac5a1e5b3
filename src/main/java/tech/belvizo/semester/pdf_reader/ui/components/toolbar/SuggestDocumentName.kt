/*
 * Overwrites the rename field with the view model's suggestion, then clears the loading flag and
 * recomputes edited.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import android.content.Context

import androidx.compose.runtime.MutableState

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel
import tech.belvizo.semester.utils.toast

internal suspend fun suggestDocumentName(model: PdfScreenViewModel, context: Context, documentName: MutableState<String>, loading: MutableState<Boolean>, edited: MutableState<Boolean>) {
    documentName.value = model.suggestNewDocumentName()

    // An empty result counts as failure. The field is left blank, a toast is shown, and edited
    // becomes false below, so Rename stays disabled.
    if (documentName.value.isEmpty()) {
        context.toast("Failed to suggest name")
    }
    loading.value = false
    edited.value = documentName.value.isNotEmpty()
}
