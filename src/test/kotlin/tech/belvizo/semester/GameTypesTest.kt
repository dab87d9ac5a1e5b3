/*
 * Plays every game type offered in the reader's games sheet on a one-page document whose text is
 * four fixed sentences. Each test works out its answers by matching the text on screen against
 * those sentences, so every test expects a perfect score of ten. beforeLaunch seeds the two game
 * types that are not already seeded and writes a short countdown clip. start then drives the same
 * steps for every test: it opens the AI sheet, chooses the game, makes it and starts it.
 */
package tech.belvizo.semester

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.robolectric.annotation.Config
import tech.belvizo.semester.core.data.assets.LottieAssets
import tech.belvizo.semester.games.domain.entities.GameQuestion

/** J34: each game type of the games sheet is generated from the page's text by the server, played and scored. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class GameTypesTest : AppTest() {
    /**
     * Every sentence starts with a capital letter and ends with a period, which the true-or-false
     * filter relies on. The open-ended test cycles through them by index.
     */
    private val sentences = listOf("A variable names a stored value.", "A constant keeps its number forever.",
        "A loop repeats its statements.", "A function groups commands under a title.")

    override fun beforeLaunch() {
        settledUser { copy(enrollment = csEnrollment, coins = 50) }
        PageText.text = sentences.joinToString(" ")
        grantLocation()
        // The seed offers three types; the sheet offers the others the same way (never matching).
        listOf(GameQuestion.Type.FILL_IN_THE_BLANKS, GameQuestion.Type.OPEN_ENDED).forEach { type ->
            runBlocking { FirebaseFirestore.getInstance().document("learningGames/game${type.name}")
                .set(mapOf("id" to "game${type.name}", "title" to type.label, "questionType" to type.name, "cost" to 1)).await() }
        }
        // The clip has 30 frames at 30 fps, which makes one second.
        with(LottieAssets) { listOf(COUNT_DOWN, COUNT_DOWN_DARK).forEach {
            it.file(ApplicationProvider.getApplicationContext())!!.writeText("""{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}""")
        } }
    }

    private fun start(game: String) {
        openDocumentAi()
        tap("Quiz me")
        tap(game)
        tap("Make the Game")
        tap("Let's start")
    }

    @Test
    fun trueOrFalseBySwiping() {
        start("True or False")
        val statement = hasText(".", substring = true)
        for (i in 1..10) {
            waitFor("$i/10")
            idle(1)
            // The top card is drawn last; a page sentence as it stands is true, one with a swapped word false.
            val card = rule.onAllNodes(statement).fetchSemanticsNodes().last { it.config[SemanticsProperties.Text][0].text.matches(Regex("[A-Z].*\\.")) }
            val text = card.config[SemanticsProperties.Text][0].text
            // A sentence that matches a page sentence exactly is swiped right, as true; any other
            // sentence is swiped left, as false.
            rule.onAllNodes(hasText(text)).onLast().performTouchInput { if (text in sentences) swipeRight() else swipeLeft() }
            tap("Next")
        }
        waitFor("Correct: 10  Wrong: 0")
    }

    @Test
    fun flippingByPairingCards() {
        start("Flipping Game")
        val card = hasClickAction() and hasContentDescription("Card")
        // Matches a node by its semantics id, so the same card can be clicked again after the tree
        // is fetched anew.
        fun id(id: Int) = SemanticsMatcher("id $id") { it.id == id }
        // Returns the first text on screen that contains the prefix, or null if there is none.
        fun shown(prefix: String) = rule.onAllNodes(hasText(prefix, substring = true)).fetchSemanticsNodes()
            .firstOrNull()?.config?.get(SemanticsProperties.Text)?.get(0)?.text
        repeat(10) { round ->
            idle(1)
            rule.waitUntil(20_000) { rule.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
            // The question grid comes first; only the answers' first row is composed on this small screen.
            val ids = rule.onAllNodes(card).fetchSemanticsNodes().map { it.id }
            // The first card after the question grid is the first answer card. With min(6, 10 -
            // round), round 0 gives 6 and round 9 gives 1.
            val questions = minOf(6, 10 - round)
            rule.onNode(id(ids[questions])).performClick()
            // Flipping the answer card reveals one of the page sentences, which is taken as the
            // answer.
            val answer = sentences.first { shown(it) != null }
            // Question cards are flipped in turn, since the click happens inside the predicate,
            // until the topic in "What does the text say about X?" is found within the answer.
            ids.take(questions).first { q -> rule.onNode(id(q)).performClick()
                shown("What does the text say about ")!!.removePrefix("What does the text say about ").removeSuffix("?") in answer }
            tap("Submit")
            tap("Next")
        }
        waitFor("Correct: 10  Wrong: 0")
    }

    @Test
    fun fillInTheBlanksByPickingWords() {
        start("Fill in the Blanks")
        val next = hasText("Next") and hasClickAction()
        for (i in 1..10) {
            waitFor("$i/10")
            idle(1)
            // The sentence shows its blanks as "__________"; the words they leave out are picked in order.
            val shown = waitFor("__________").fetchSemanticsNode().config[SemanticsProperties.Text][0].text
            // Literal pieces are escaped and the blanks become word groups. For example, "A loop
            // __________ its statements." matches "A loop repeats its statements." and captures
            // "repeats".
            val pattern = shown.split("__________").joinToString("(\\w+)") { Regex.escape(it) }
            // The captured words are tapped in the order of the blanks.
            sentences.firstNotNullOf { Regex(pattern).matchEntire(it) }.groupValues.drop(1).forEach { tap(it) }
            tap("Next")
            // Waits until two clickable "Next" nodes exist and then clicks the last one.
            rule.waitUntil(20_000) { rule.onAllNodes(next).fetchSemanticsNodes().size == 2 }
            rule.onAllNodes(next).onLast().performSemanticsAction(SemanticsActions.OnClick)
        }
        waitFor("Correct: 10  Wrong: 0")
    }

    @Test
    fun openEndedByWriting() {
        start("Open Ended")
        for (i in 1..10) {
            waitFor("$i/10")
            idle(1)
            // An answer in the page's words is graded right by the server.
            rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(sentences[i % 4])
            tap("Submit")
            tap("Next")
        }
        waitFor("Correct: 10  Wrong: 0")
    }
}
