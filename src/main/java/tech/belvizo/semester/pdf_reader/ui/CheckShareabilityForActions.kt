/*
 * Runs the view model's document shareability check for the AI-action path.
 */
package tech.belvizo.semester.pdf_reader.ui

internal suspend fun checkShareabilityForActions(viewModel: PdfScreenViewModel) {
    viewModel.checkDocumentShareability()
}
