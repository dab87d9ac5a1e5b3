package tech.belvizo.semester

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import java.util.concurrent.TimeUnit
import org.junit.Test

/** J18: 130 days after enrolling, the app asks whether the user is still in that semester; "Nope" leads to the new year and period, which are stored. */
class ChangeSemesterTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        val enrolled = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(130)
        userId = settledUser { copy(enrollment = csEnrollment.copy(courseEnrollmentDate = enrolled)) }.id
    }

    @Test
    fun storesTheNewYearAndPeriod() {
        waitFor("Are you still in Year One, Semester One?")
        listOf("Nope", "Year Two", "NEXT", "Select a month", "SEPTEMBER", "Next", "Semesters", "Next", "Semester Two").forEach {
            tap(it)
            rule.waitForIdle()
        }
        // "Join Course" is the sheet's last button.
        rule.onAllNodes(hasRole(Role.Button)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForStored {
            with(storedUser(userId).enrollment!!) { currentYear == "Year Two" && academicPeriod == "Semester Two" }
        }
        with(storedUser(userId).enrollment!!) { assert(courseId == csEnrollment.courseId && academicYearStartMonth == "SEPTEMBER") }
    }
}

/** J18 from Edit Profile: "Change Semester" asks the year and period again, and stores them. */
class ChangeStudyYearTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(enrollment = csEnrollment) }.id
    }

    @Test
    fun storesTheNewYearAndPeriod() {
        waitFor("Hello Ada")
        rule.onNodeWithContentDescription("Ada").performClick()
        click("Ada Lovelace")
        listOf(" Change Semester", "Year Three", "NEXT", "Select a month", "JANUARY", "Next", "Trimesters", "Next", "Trimester Two").forEach {
            tap(it)
            rule.waitForIdle()
        }
        rule.onAllNodes(hasRole(Role.Button)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForStored { with(storedUser(userId).enrollment!!) { currentYear == "Year Three" && academicPeriod == "Trimester Two" } }
    }
}

/** Waits until the stand-ins hold what `check` looks for, letting the app's main-thread work run in between. */
fun AppTest.waitForStored(check: () -> Boolean) = rule.waitUntil(20_000) { rule.waitForIdle(); check() }
