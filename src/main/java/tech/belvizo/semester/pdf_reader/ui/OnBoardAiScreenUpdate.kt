/*
 * Copies the given screen state with showAiScreen set to the constructor flag, leaving every other
 * field unchanged.
 */
package tech.belvizo.semester.pdf_reader.ui

internal class OnBoardAiScreenUpdate(private val onBoardAi: Boolean) {
    suspend operator fun invoke(
        screen: PdfViewUiState.Companion.ShowUiPdfScreen,
    ): PdfViewUiState.Companion.ShowUiPdfScreen {
        return screen.copy(
            showAiScreen = onBoardAi,
        )
    }
}
