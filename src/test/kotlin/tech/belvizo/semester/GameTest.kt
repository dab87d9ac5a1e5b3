package tech.belvizo.semester

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.robolectric.annotation.Config
import tech.belvizo.semester.core.data.assets.LottieAssets

/** J34: from the reader's games sheet the student makes a multiple-choice game of the page; its questions come from the
 *  page's text; the countdown starts the timer; time runs out and more is bought; a wrong answer costs a life and gets an
 *  explanation; the game is scored, asks for feedback and is then listed among the document's played games. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class GameTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(enrollment = csEnrollment, coins = 50) }.id
        PageText.text = sentences.joinToString(" ")
        grantLocation()
        // The countdown clip, which the app downloads at start (no network here): a one-second clip.
        with(LottieAssets) { listOf(COUNT_DOWN, COUNT_DOWN_DARK).forEach {
            it.file(ApplicationProvider.getApplicationContext())!!.writeText("""{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}""")
        } }
    }

    @Test
    fun playsAGame() {
        openDocumentAi()
        tap("Quiz me")
        tap("Multiple Choice")
        tap("Make the Game")
        tap("Let's start")
        rule.waitUntil(10_000) { stored("Users/$userId", "coins") == 49L }
        val asked = hasText("Which word completes", substring = true)
        for (i in 1..10) {
            waitFor("$i/10")
            idle(1)
            if (i == 1) {
                // The time runs out; time bought with coins ("Token") counts down again.
                idle(3600)
                tap("Token")
                waitFor("05:00")
                idle(15)
                waitFor("04:4")
            }
            rule.waitUntil(20_000) { rule.onAllNodes(asked).fetchSemanticsNodes().size == 1 }
            val question = rule.onAllNodes(asked).fetchSemanticsNodes()[0].config[SemanticsProperties.Text][0].text
            val options = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.filter { it.matches(Regex("[a-z]+")) }
            // The first answer is wrong: a life is lost and the explanation is asked for.
            tap(options.first { o -> (i == 1) != sentences.any { question.replace("____", o).endsWith(it) } })
            tap("Submit")
            if (i == 1) {
                waitForExactly("2")
                tap("Reveal Answer")
                waitFor("The correct answer is")
            }
            tap("Next")
        }
        // The corrections offer's second button finishes the quiz.
        tap("Finish Quiz")
        waitFor("Correct: 9  Wrong: 1")
        waitFor("90%")
        // "Finish Quiz" asks for the game's feedback (due daily in the learning games' beta) before leaving.
        tap("Finish Quiz")
        waitFor("How was that Game?")
        tap("Skip")
        // Back in the reader, the games sheet lists the game just played.
        waitFor(" / 1")
        rule.onAllNodes(hasContentDescription("Semester A.I"))[0].performClick()
        tap("Quiz me")
        waitFor("Played Games")
    }
}

/** J34: with fewer coins than the game costs, "Make the Game" raises the insufficient-coins event and makes no game. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class GameWithoutCoinsTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(enrollment = csEnrollment, coins = 0) }
    }

    @Test
    fun tooFewCoinsStopTheGame() {
        openDocumentAi()
        tap("Quiz me")
        tap("Multiple Choice")
        tap("Make the Game")
        waitFor("Insufficient Tokens")
        idle(2)
        waitFor("Create Game")
    }
}
