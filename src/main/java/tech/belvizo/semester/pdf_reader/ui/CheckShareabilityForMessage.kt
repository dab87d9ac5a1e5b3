/*
 * Runs the view model's document shareability check after a typed chat message.
 */
package tech.belvizo.semester.pdf_reader.ui

internal suspend fun checkShareabilityForMessage(viewModel: PdfScreenViewModel) {
    viewModel.checkDocumentShareability()
}
