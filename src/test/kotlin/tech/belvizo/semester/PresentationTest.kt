package tech.belvizo.semester

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.robolectric.annotation.Config

/** The page text the reader's document shows in the presentation and game tests. */
val sentences = listOf("A variable names a stored value.", "A constant keeps its value forever.",
    "A loop repeats its statements.", "A function groups statements under a name.")

/** J33: from the reader's AI sheet the student starts a presentation: the AI presents the page's text interaction by
 *  interaction (a block of interactions is billed), answers a question on the way, and the presentation completes. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class PresentationTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(enrollment = csEnrollment, coins = 50) }.id
        PageText.text = sentences.joinToString(" ")
        grantLocation()
    }

    @Test
    fun presentsThePage() {
        openDocumentAi()
        tap("Present it")
        waitFor(sentences[0])
        sentences.drop(1).forEach { tap("Continue"); waitFor(it) }
        tap("Continue")
        waitFor("That is page 1")
        // Five interactions: one block of the seeded interactionsPerCoin (5), one coin.
        rule.waitUntil(10_000) { stored("Users/$userId", "coins") == 49L }
        tap("Ask a Question")
        rule.waitUntil(20_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction()).onLast().apply { performTextInput("What is a constant?") }.performImeAction()
        waitFor("the material says")
        tap("Next Page")
        waitFor("Presentation Complete.")
    }
}
