package tech.belvizo.semester

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onLast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.Course

fun AppTest.storedUser(id: String): User = runBlocking {
    FirebaseFirestore.getInstance().collection("Users").document(id).get().await().toObject(User::class.java)!!
}

fun hasRole(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

/** J17: a user without a course opens the Course tab, picks the university and course, and enrolls. */
class JoinCourseTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser().id
        grantLocation()
    }

    @Test
    fun joinsACourseFromTheCourseTab() {
        waitFor("Hello Ada")
        // Not enrolled: the Course tab leads to the universities.
        rule.onAllNodes(hasRole(Role.Tab))[1].performClick()
        waitFor("Find Your University")
        click("Northfield University")
        click("Bachelor of Science in Computer Science")
        click("Study Now")
        listOf("Year One", "NEXT", "Select a month", "SEPTEMBER", "Next", "Semesters", "Next", "Semester One").forEach {
            tap(it)
            rule.waitForIdle()
        }
        // "Join Course" is the sheet's last button.
        rule.onAllNodes(hasRole(Role.Button)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // Now a member: the course offers its members' actions.
        waitFor("Propose Updates")
        with(storedUser(userId).enrollment!!) {
            assert(courseId == "crsComputerScience0001" && currentYear == "Year One" && academicYearStartMonth == "SEPTEMBER")
        }
        // The course's student record names the student's university.
        val course = runBlocking {
            FirebaseFirestore.getInstance().collection("Courses").document("crsComputerScience0001").get().await().toObject(Course::class.java)!!
        }
        assert(course.students.any { it.id == userId && it.universityId == "uniNorthfield00000001" })
    }
}

/** J19: from the dashboard's units, a course unit page lists that unit's documents only. */
class CourseUnitTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(enrollment = csEnrollment) }
    }

    @Test
    fun listsTheUnitsDocuments() {
        click("Discrete Mathematics")
        waitFor("Class Notes")
        waitFor("Propositional logic")
        assert("Week 1 - Variables and types" !in screenText())
    }
}
