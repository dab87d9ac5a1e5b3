/*
 * Returns true when the view model's pdfAvailable flag is false.
 */
package tech.belvizo.semester.pdf_reader.ui

internal class PdfUnavailableCheck(private val model: PdfScreenViewModel) {

    suspend operator fun invoke(): Boolean {
        return !model.pdfAvailable
    }
}
