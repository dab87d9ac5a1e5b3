/*
 * Shows the fixed text "Deleted!!" through the toast helper on the view model's context.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.utils.toast

fun PdfScreenViewModel.showDeletedToast() {
    context.toast("Deleted!!")
}
