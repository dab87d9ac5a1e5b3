package tech.belvizo.semester.pdf_reader.ui.components

import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.document.data.models.DocumentView
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState

/**
 * Fixed sample state for previews, with an empty search and loading off so the content shows. The
 * chat session reuses the recent document's id "note456" and title in its metadata and
 * DocumentParams, and its "34" matches the cloud document's page count, so the sample records
 * agree with one another.
 */
val pdfViewUiPreviewState: PdfViewUiState = PdfViewUiState(
    searchQuery = "",
    isLoading = false,
    cloudDocument = CloudDocument(
        entityId = "note123",
        "https://university.edu/quantumphysics/download",
        "Quantum Physics Lecture 1",
        2024,
        "2MB",
        pageCount = 34,
        description = "Introduction to Quantum Physics",
        topic = "Quantum Mechanics Basics",
        courseCode = "PHYS101",
        lectureCode = "PHYS101-01",
        unitId = "unit123",
    ), recentDocument = RecentDocument(
        entityId = "note456",
        "Quantum Entanglement",
        ArrayList(listOf(1649095302L)),
        viewedAt = 1649095302L,
        downloadUrl = "https://university.edu/quantumphysics/session2/download",
        name = "Quantum Physics Lecture 2",
        lectureCode = "PHYS101-02",
        suggestedQuestions = listOf("What is quantum entanglement?", "Explain the EPR paradox."),
    ), chatHistory = listOf(
        ChatSession(
            entityId = "chat789",
            userId = "user456",
            createdAt = 1649095402L,
            title = "Study Group Chat",
            type = "ChatRoom",
            lastMessage = null,
            metadata = mapOf("documentTitle" to "Quantum Entanglement", "documentId" to "note456"),
            documentParams = DocumentParams("note456", 15, "34"),
        ),
    ), commentsList = listOf(
        DocumentView(
            entityId = "note789",
            userId = "user123",
            "Jamie Rivers",
            "Superposition and Coherence",
            "https://university.edu/profilepics/user123.jpg",
            2024,
            3000L
        )
    )
)
