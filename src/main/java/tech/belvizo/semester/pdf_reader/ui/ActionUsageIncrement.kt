/*
 * Asks the actions repository to increment usage for the stored id.
 */
package tech.belvizo.semester.pdf_reader.ui

internal class ActionUsageIncrement(private val model: PdfScreenViewModel, private val id: String) {

    suspend operator fun invoke() {
        model.actionsRepo.incrementUsage(id)
    }
}
