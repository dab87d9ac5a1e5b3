package tech.belvizo.semester

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import tech.belvizo.semester.core.data.models.DataUpdate

/** J16 on a course unit: its flag button opens the proposal form, and the proposal is stored for the unit. */
class CourseUnitDataUpdateTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(enrollment = csEnrollment) }.id
    }

    @Test
    fun proposesACorrection() {
        click("Discrete Mathematics")
        waitFor("Class Notes")
        // The icon-only button besides the add button is the warning that opens the proposal form.
        rule.onAllNodes(hasRole(Role.Button) and !hasText("", substring = true) and !hasContentDescription("Add a resource"))[0]
            .performSemanticsAction(SemanticsActions.OnClick)
        type("Enter New Value", "Discrete Structures")
        type("Explain Why This Should Change", "The department renamed it")
        press("Continue")
        press("Submit")
        val reviews = FirebaseFirestore.getInstance().collection("dataReviews")
        val mine = { runBlocking { reviews.whereEqualTo("entityId", "unitDiscreteMaths0002").get().await() }.toObjects(DataUpdate::class.java).filter { it.reviewer.id == userId } }
        rule.waitUntil(10_000) { mine().any { it.field == "Course Unit Title" && it.text == "Discrete Structures" } }
        runBlocking { mine().forEach { reviews.document(it.id).delete().await() } }
    }
}
