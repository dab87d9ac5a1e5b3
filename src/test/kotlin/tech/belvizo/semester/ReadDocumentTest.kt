package tech.belvizo.semester

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Test
import org.robolectric.annotation.Config
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.toRecentNotes

/** A one-page PDF file (its pages render blank under Robolectric). */
fun samplePdf(name: String = "sample-${UUID.randomUUID()}.pdf"): File =
    File(System.getProperty("java.io.tmpdir"), name).apply {
        writeText("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
    }

/** A new class document of Introduction to Programming (copied from the seeded one) whose file is a sample PDF. */
fun classDocument(name: String): String = runBlocking {
    val notes = FirebaseFirestore.getInstance().collection("ClassNotes")
    val id = "note" + UUID.randomUUID().toString().take(12)
    val seeded = notes.document("noteProgrammingWeek001").get().await().toObject(CloudDocument::class.java)!!
    notes.document(id).set(seeded.copy(id = id, name = name, downloadLink = samplePdf().toURI().toString())).await()
    id
}

/** The field `name` of the stored document at `path` (null when either is missing). */
fun stored(path: String, name: String): Any? = runBlocking { FirebaseFirestore.getInstance().document(path).get().await().get(name) }

/** Stores the class document `docId` among the user's recent documents as the reader does, left on `lastPage`. */
fun recentDocument(userId: String, docId: String, name: String, lastPage: Int) = runBlocking {
    val notes = FirebaseFirestore.getInstance().document("ClassNotes/$docId").get().await().toObject(CloudDocument::class.java)!!
    FirebaseFirestore.getInstance().document("Users/$userId/recent/$docId")
        .set(notes.toRecentNotes().copy(title = name, lastPage = lastPage)).await()
}

/** Opens Introduction to Programming from the dashboard, then the document `name` in its list. */
fun AppTest.openClassDocument(name: String) {
    waitFor("Discrete Mathematics")
    rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Discrete Mathematics")))
        .performScrollToNode(hasText("Introduction to Programming"))
    tap("Introduction to Programming")
    tap(name)
}

/** J20: a student opens a class document from its course unit: the reader opens it; views and the last page are recorded; the back arrow returns to the course unit. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class ReadDocumentTest : AppTest() {
    private lateinit var userId: String
    private val name = "Reading notes ${UUID.randomUUID().toString().take(6)}"
    private lateinit var docId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(enrollment = csEnrollment) }.id
        docId = classDocument(name)
    }

    @Test
    fun opensTheDocumentAndRecordsTheReading() {
        openClassDocument(name)
        waitFor(" / 1")
        rule.waitUntil(20_000) { stored("NotesViews/$docId$userId", "userId") == userId && stored("Users/$userId/recent/$docId", "id") == docId }
        assert(stored("ClassNotes/$docId", "viewCount") == 4L)
        assert(stored("NotesViews/$docId$userId", "notesName") == name)
        rule.onAllNodes(hasContentDescription("back"))[0].performClick()
        waitFor("Past Papers")
        rule.waitUntil(10_000) { stored("Users/$userId/recent/$docId", "readingSessions") != null }
        assert(stored("Users/$userId/recent/$docId", "lastPage") == 1L)
    }

    /** Within the first minute of reading, the system back leaves an unrated document at once. */
    @Test
    fun systemBackLeavesTheReader() {
        openClassDocument(name)
        waitFor(" / 1")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Past Papers")
    }
}

/** J20: a document read before is listed on the dashboard and reopens on the page it was left on, also when read again in the same run. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class ResumeRecentDocumentTest : AppTest() {
    private val name = "Resumed notes ${UUID.randomUUID().toString().take(6)}"

    override fun beforeLaunch() {
        val userId = settledUser { copy(enrollment = csEnrollment) }.id
        ShadowPdfRenderer.pageCount = 9
        recentDocument(userId, classDocument(name), name, lastPage = 7)
    }

    @After
    fun reset() {
        ShadowPdfRenderer.pageCount = 1
    }

    @Test
    fun reopensOnTheLastPage() {
        // The "Continue learning" card shows the document's name.
        tap(name)
        waitFor("7 / 9")
        idle(2)
        press("7 / 9")
        type("Page of 9", "4")
        tap("Go")
        waitFor("4 / 9")
        rule.onAllNodes(hasContentDescription("back"))[0].performClick()
        tap(name)
        waitFor("4 / 9")
    }
}

/** J23: from the reader's menu the student reports a wrong document; the report names it. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class ReportDocumentTest : AppTest() {
    private val name = "Wrong notes ${UUID.randomUUID().toString().take(6)}"
    private lateinit var docId: String

    override fun beforeLaunch() {
        settledUser { copy(enrollment = csEnrollment) }
        docId = classDocument(name)
    }

    @Test
    fun reportsTheDocument() {
        openClassDocument(name)
        waitFor(" / 1")
        rule.onAllNodes(hasContentDescription("Menu"))[0].performClick()
        tap("Report")
        type("Description", "These pages belong to another unit.")
        type("Phone Number", "0700000000")
        tap("Submit Report")
        rule.waitUntil(10_000) { runBlocking {
            FirebaseFirestore.getInstance().collection("wrongInfoReports").whereEqualTo("notes", docId).get().await().documents.isNotEmpty()
        } }
    }
}
