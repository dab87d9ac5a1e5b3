/*
 * Saves the reader's last page into the recent entry's lastPage field.
 */
package tech.belvizo.semester.pdf_reader.ui

internal suspend fun PdfScreenViewModel.saveLastPage(
    recentId: String,
    lastPage: Int
) {
    recentNotesManager.update(
        recentId,
        mapOf("lastPage" to lastPage)
    )
}
