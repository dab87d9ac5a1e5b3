/*
 * Walks a university's course list from filter to saved course, then checks the stored Course.
 * Typing filters the seeded list locally, and the IME action then asks for AI suggestions. One
 * suggestion is given a nickname and a unit and then saved. The test reads Courses back, checks
 * the new document and deletes it.
 */
package tech.belvizo.semester

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import tech.belvizo.semester.course.data.models.Course

/** J15: a university's courses are filtered, the AI suggests one, and the course saved from it is opened. */
class UniversityDetailsTest : AppTest() {
    override fun beforeLaunch() {
        settledUser()
        grantLocation()
    }

    @Test
    fun filtersSuggestsAndAddsACourse() {
        openUniversities()
        click("Northfield University")
        waitFor("Bachelor of Science in Computer Science")
        rule.onNode(hasSetTextAction()).performTextInput("Marine Biology")
        // Local filtering drops the seeded Computer Science course once the query no longer
        // matches it.
        rule.waitUntil(10_000) { "Computer Science" !in screenText() }
        rule.onNode(hasSetTextAction()).performImeAction()
        waitFor("AI Suggested Courses")
        click("Bachelor of Marine Biology")
        type("Nickname", "MarBio")
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("Marine Biology 1", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The click runs through the node's OnClick semantics action rather than a touch gesture.
        rule.onAllNodes(hasContentDescription("Marine Biology 1", substring = true))[0].performSemanticsAction(SemanticsActions.OnClick)
        press("Add course")
        press("Confirm")
        waitFor("Study Now")
        // single throws unless exactly one stored course has the nickname MarBio.
        val course = runBlocking { FirebaseFirestore.getInstance().collection("Courses").get().await() }
            .toObjects(Course::class.java).single { it.nickname == "MarBio" }
        assert(course.uniId == "uniNorthfield00000001" && "Marine Biology" in course.description)
        assert(course.careerOptions.size == 10 && "/photos/" in course.image)
        runBlocking { FirebaseFirestore.getInstance().collection("Courses").document(course.id).delete().await() } // other tests list the seeded ones
    }
}
