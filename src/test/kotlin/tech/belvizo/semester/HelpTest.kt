package tech.belvizo.semester

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.robolectric.annotation.Config
import tech.belvizo.semester.feedback.ui.HelpDestination

/** J41: Profile's "Report a problem!" opens the bug report form; submitting it stores the report. */
class HelpTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(phoneNumber = listOf("0700000000")) }.id
    }

    @Test
    fun reportsAProblem() {
        waitFor("Hello Ada")
        rule.onNodeWithContentDescription("Ada").performClick()
        press("Report a problem!")
        waitFor("Report An Issue")
        type("Please describe the problem you encountered *", "The quiz never ends.")
        type("What were you doing when you encountered the problem?", "Playing a quiz")
        // The confirmation closes the form as soon as its animation ends: its clock is stepped by hand.
        rule.mainClock.autoAdvance = false
        tap("Report Issue")
        rule.waitUntil(20_000) { rule.mainClock.advanceTimeBy(50); rule.onAllNodes(hasText("Submitted")).fetchSemanticsNodes().isNotEmpty() }
        rule.mainClock.autoAdvance = true
        waitFor("Dark Mode")
        val report = runBlocking {
            FirebaseFirestore.getInstance().collection("bugsReports").whereEqualTo("requesterId", userId).get().await()
        }.documents.single()
        assert(report.get("description") == "The quiz never ends." && report.get("requesterPhone") == "0700000000")
    }
}

/** J41: Profile's "Get help" leads to General Feedback; a user with no stored phone types one, and it is stored with the
 *  feedback and on the user. */
@Config(qualifiers = "w411dp-h891dp")
class GeneralFeedbackTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser().id
    }

    @Test
    fun sendsGeneralFeedbackWithTheTypedPhone() {
        waitFor("Hello Ada")
        rule.onNodeWithContentDescription("Ada").performClick()
        press("Get help")
        press(HelpDestination.GeneralFeedback.title)
        type("What do you like about Semester AI?", "The tutors")
        type("Phone Number", "0722222222")
        press("Submit")
        rule.waitUntil(20_000) {
            runBlocking {
                FirebaseFirestore.getInstance().collection("generalAppFeedback").whereEqualTo("requesterId", userId).get().await()
            }.documents.singleOrNull()?.let { it.get("whatYouLike") == "The tutors" && it.get("requesterPhone") == "0722222222" } == true
        }
        rule.waitUntil(10_000) { storedUser(userId).phoneNumber == listOf("0722222222") }
    }
}
