package tech.belvizo.semester

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import java.util.UUID
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Test
import org.robolectric.annotation.Config
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.GameQuestionResult
import tech.belvizo.semester.games.domain.entities.GameSession

/** Opens a new class document of Introduction to Programming in the reader, then its AI sheet; returns its name. */
fun AppTest.openDocumentAi(): String {
    val name = "AI notes ${UUID.randomUUID().toString().take(6)}"
    classDocument(name)
    openClassDocument(name)
    waitFor(" / 1")
    // The reader waits for the user and the title on the main looper's clock before it loads the games, and for the
    // open document before it gives the AI the page's text.
    idle(2)
    rule.onAllNodes(hasContentDescription("Semester A.I"))[0].performClick()
    return name
}

/** J30: in the reader, the student asks the AI sheet about the document and is answered from the page. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class AskAboutDocumentTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(enrollment = csEnrollment, coins = 50) }
        PageText.text = "Variables hold the values that a program reads and changes."
    }

    @Test
    fun answersAQuestionAboutTheDocument() {
        openDocumentAi()
        rule.waitUntil(20_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction()).onLast().apply { performTextInput("What are variables?") }.performImeAction()
        waitFor("Variables hold the values that a program reads", 20_000)
    }
}

/**
 * J23, J30: "Go to page" lands on the typed page of a longer document; a question typed there (the AI was given the
 * first pages at the start) is answered from that page and the two before it.
 */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class AskOnALaterPageTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(enrollment = csEnrollment, coins = 50) }
        ShadowPdfRenderer.pageCount = 9
        PageText.pages = List(9) { "Nothing of note here." }.toMutableList().apply {
            this[4] = "Compressors squeeze the cold gas."
            this[6] = "Refrigerators move heat from inside to outside."
        }
    }

    @After
    fun reset() {
        ShadowPdfRenderer.pageCount = 1
        PageText.pages = emptyList()
    }

    private fun ask(question: String) {
        rule.waitUntil(20_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction()).onLast().apply { performTextInput(question) }.performImeAction()
    }

    @Test
    fun answersFromThePageGoneTo() {
        val name = "Cooling notes ${UUID.randomUUID().toString().take(6)}"
        classDocument(name)
        openClassDocument(name)
        waitFor(" / 9")
        idle(2)
        // A page before the first lands on the first.
        press("1 / 9")
        type("Page of 9", "0")
        tap("Go")
        idle(1)
        press("1 / 9")
        type("Page of 9", "7")
        tap("Go")
        waitFor("7 / 9")
        rule.onAllNodes(hasContentDescription("Semester A.I"))[0].performClick()
        ask("How do refrigerators move heat?")
        waitFor("Refrigerators move heat from inside", 20_000)
        ask("What do compressors squeeze?")
        waitFor("squeeze the cold gas", 20_000)
    }
}

/** J30: a chat that an AI action starts in the reader is bookmarked on its page; reopened, the bookmark resumes it. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class BookmarkTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(enrollment = csEnrollment, coins = 50) }
    }

    @Test
    fun resumesAnActionChatFromItsBookmark() {
        val name = openDocumentAi()
        tap("Summarize")
        waitFor("New Chat")
        rule.onNode(hasContentDescription("Close Icon")).performClick()
        rule.onAllNodes(hasContentDescription("back"))[0].performClick()
        waitFor(name)
        tap(name)
        // The bookmark's icon is described as "text".
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("text")).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasContentDescription("text"))[0].performClick()
        waitFor("New Chat")
    }
}

/** J35: a game played on the document is listed in the games sheet; Replay plays its stored questions again. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class ReplayGameTest : AppTest() {
    private val question = "Which keyword declares a read-only variable?"

    override fun beforeLaunch() {
        settledUser { copy(enrollment = csEnrollment, coins = 50) }
    }

    @Test
    fun replaysAPastGame() {
        val name = "Game notes ${UUID.randomUUID().toString().take(6)}"
        val docId = classDocument(name)
        val session = GameSession(userId = FirebaseAuth.getInstance().currentUser!!.uid, gameId = "gameMultipleChoice01",
            startPage = 0, endPage = 0, questionCount = 1, documentParams = DocumentParams(docId, 0, name, ""),
            questionResults = listOf(GameQuestionResult(duration = 20, durationEstimate = 30, passed = true)))
        runBlocking {
            with(FirebaseFirestore.getInstance()) {
                collection("GameSessions").document(session.id).set(session).await()
                val q = GameQuestion(userId = session.userId, sessionId = session.id, question = question, correctAnswer = "val",
                    durationEstimate = 30, options = listOf("val", "var", "fun", "let"))
                collection("quizQuestions").document(q.id).set(q).await()
            }
        }
        openClassDocument(name)
        waitFor(" / 1")
        idle(2)
        rule.onAllNodes(hasContentDescription("Semester A.I"))[0].performClick()
        tap("Quiz me")
        waitFor("Played Games")
        tap("Page 0")
        tap("Replay")
        repeat(5) { idle(2) }
        waitFor(question)
    }
}
