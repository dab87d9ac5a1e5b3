package tech.belvizo.semester

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test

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
