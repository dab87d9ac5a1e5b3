package tech.belvizo.semester

import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import java.time.Duration
import java.util.UUID
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J25: after a minute of reading, going back asks the student to rate the document; the rating is stored. */
// Both reads of the clock (the session's start, the back press) take Robolectric's clock, which the test advances.
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class], instrumentedPackages = [
    "tech.belvizo.semester.core.data.models.SessionDuration", "tech.belvizo.semester.pdf_reader.ui.components.DocumentRatingRequest"])
class RateDocumentTest : AppTest() {
    private lateinit var userId: String
    private val name = "Rated notes ${UUID.randomUUID().toString().take(6)}"
    private lateinit var docId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(enrollment = csEnrollment) }.id
        docId = classDocument(name)
    }

    @Test
    fun ratesTheDocumentOnLeaving() {
        openClassDocument(name)
        waitFor(" / 1")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("How relevant is this document")
        rule.onAllNodes(hasContentDescription("Star"))[3].performClick()
        tap("Submit")
        rule.waitUntil(10_000) {
            (stored("ClassNotes/$docId", "ratings") as List<*>).any { (it as Map<*, *>)["userId"] == userId && it["rating"] == 4L }
        }
        waitFor("Class Notes")
    }
}

/** J25: on the tenth visit the app asks to be rated; "Rate us" without a review flow from Play (as here) ends the
 *  request and leaves the app running. */
class RateAppTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(appVisits = List(10) { System.currentTimeMillis() - (9 - it) * Duration.ofDays(1).toMillis() }) }.id
    }

    @Test
    fun rateUsWithoutPlayLeavesTheAppRunning() {
        tap("Rate us")
        waitForStored { "RequestRecurrentFeedbackEvent" in storedUser(userId).completedAppEvents }
        idle(2)
        click("AI chats")
        waitFor("Start a chat")
    }
}
