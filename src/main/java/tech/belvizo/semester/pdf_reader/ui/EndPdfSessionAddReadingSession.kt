/*
 * Closes a reading session by copying it with endTime set to the current wall-clock milliseconds,
 * then appends that copy to the recent entry's readingSessions list.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.core.data.models.SessionDuration

internal suspend fun PdfScreenViewModel.addReadingSession(
    recentId: String,
    readingSession: SessionDuration
) {
    val duration = readingSession.copy(endTime = System.currentTimeMillis())
    recentNotesManager.addToListField(
        recentId,
        "readingSessions",
        duration
    )
}
