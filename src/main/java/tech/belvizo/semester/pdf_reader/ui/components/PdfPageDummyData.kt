/*
 * Builds one fixed PdfViewUiState filled with sample values, so the PDF page components can be
 * rendered without a view model or network. Every field is a literal and nothing is computed, so
 * any change to a model's constructor has to be mirrored in the arguments here.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.document.data.models.DocumentView
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState

/**
 * Loading is off and the error is empty, so a preview shows the loaded layout. The chat session
 * points at note456, which is the recent document's id, and its DocumentParams string "34" matches
 * the cloud document's pageCount of 34; keep these in step when editing. Positional arguments
 * depend on each constructor's parameter order.
 */
val pdfViewUiPreviewState: PdfViewUiState = PdfViewUiState(
    error = "",
    isLoading = false,
    cloudDocument = CloudDocument(
        id = "note123",
        "https://university.edu/quantumphysics/download",
        "Quantum Physics Lecture 1",
        2024,
        "2MB",
        pageCount = 34,
        courseTitle = "Introduction to Quantum Physics",
        courseUnitTitle = "Quantum Mechanics Basics",
        courseCode = "PHYS101",
        courseUnitCode = "PHYS101-01",
        courseUnitId = "unit123",
    ), recent = RecentDocument(
        id = "note456",
        "Quantum Entanglement",
        ArrayList(listOf(1649095302L)),
        lastAccess = 1649095302L,
        downloadLink = "https://university.edu/quantumphysics/session2/download",
        courseUnitName = "Quantum Physics Lecture 2",
        courseUnitCode = "PHYS101-02",
        sampleQuestions = listOf("What is quantum entanglement?", "Explain the EPR paradox."),
    ), chatSessions = listOf(
        ChatSession(
            sessionId = "chat789",
            userId = "user456",
            createdTime = 1649095402L,
            title = "Study Group Chat",
            appDestination = "ChatRoom",
            params = mapOf("documentTitle" to "Quantum Entanglement", "documentId" to "note456"),
            documentParams = DocumentParams("note456", 15, "34"),
        ),
    ), documentViews = listOf(
        DocumentView(
            notesId = "note789",
            userId = "user123",
            "Jamie Rivers",
            "Superposition and Coherence",
            "https://university.edu/profilepics/user123.jpg",
            2024,
            3000L
        )
    )
)
