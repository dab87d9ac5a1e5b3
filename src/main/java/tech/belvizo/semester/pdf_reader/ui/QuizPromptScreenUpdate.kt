/*
 * Copies the given screen state with showQuizPrompt set to the constructor flag, leaving other
 * fields unchanged.
 */
package tech.belvizo.semester.pdf_reader.ui

internal class QuizPromptScreenUpdate(private val showQuizPrompt: Boolean) {
    suspend operator fun invoke(
        screen: PdfViewUiState.Companion.ShowUiPdfScreen,
    ): PdfViewUiState.Companion.ShowUiPdfScreen {
        return screen.copy(
            showQuizPrompt = showQuizPrompt,
        )
    }
}
