package tech.belvizo.semester

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.CourseEnrollment

/** A signed-in user past the first-run events (verified email, questionnaire done, visited today). */
fun settledUser(user: User.() -> User = { this }): User = AppTest.signedInUser {
    copy(completedAppEvents = listOf("PostRegistrationDataCollection"), appVisits = listOf(System.currentTimeMillis())).user()
}.also { runBlocking { FirebaseAuth.getInstance().currentUser!!.sendEmailVerification().await() } }

/** Waits until a node shows exactly this text. */
fun AppTest.waitForExactly(text: String) = rule.waitUntil(20_000) {
    rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
}

/** Clicks the clickable node showing this text through its click action, wherever it lies (sheets may overflow the small screen). */
fun AppTest.tap(text: String) {
    rule.waitUntil(20_000) { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    rule.onAllNodes(hasText(text) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
}

/** Waits for the streak dialog that greets the user on the dashboard, then closes it. */
fun AppTest.closeStreakDialog() {
    waitFor("Ada Lovelace!")
    rule.runOnUiThread { ShadowDialog.getLatestDialog().onBackPressed() }
}

/** Enrolled in the seeded Computer Science course, Year One, Semester One. */
val csEnrollment
    get() = CourseEnrollment(
        courseId = "crsComputerScience0001", courseName = "Bachelor of Science in Computer Science",
        universityId = "uniNorthfield00000001", currentYear = "Year One", academicPeriod = "Semester One"
    )

/** J11: the dashboard greets the user with the streak dialog, offers the tools and lists the units of the user's current semester. */
class DashboardTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(enrollment = csEnrollment) }
    }

    @Test
    fun showsGreetingToolsAndMyCourseUnits() {
        waitFor("Hello Ada")
        closeStreakDialog()
        listOf(" Universities", " AI chats", "Your Course Units", "Discrete Mathematics").forEach { waitForExactly(it) }
        rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Discrete Mathematics")))
            .performScrollToNode(hasText("Introduction to Programming"))
        // Data Structures is a Semester Two unit
        assert("Data Structures" !in screenText())
    }
}
