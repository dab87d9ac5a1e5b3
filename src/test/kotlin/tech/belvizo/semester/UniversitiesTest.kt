package tech.belvizo.semester

import android.Manifest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Location already granted, so the universities page asks nothing. */
fun grantLocation() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

/** Opens the universities page from the dashboard's tools. */
fun AppTest.openUniversities() {
    waitFor("Hello Ada")
    rule.onAllNodes(hasText(" Universities"), useUnmergedTree = true)[0].performClick()
    waitFor("Find Your University")
}

/** Taps the search card, waits for the pinned search bar and types the query into it. */
fun AppTest.searchUniversity(query: String) {
    rule.onAllNodes(hasText("Search"), useUnmergedTree = true)[0].performClick()
    rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    rule.onNode(hasSetTextAction()).performTextClearance()
    rule.onNode(hasSetTextAction()).performTextInput(query)
}

/** J12: the seeded universities are listed, filtered locally, and found through Algolia when no name matches. */
class UniversitiesTest : AppTest() {
    override fun beforeLaunch() {
        settledUser()
        grantLocation()
    }

    @Test
    fun listsFiltersAndSearchesAlgolia() {
        openUniversities()
        waitFor("Northfield University")
        waitFor("Lakeside Institute of Technology")
        searchUniversity("lake")
        rule.waitUntil(10_000) { "Northfield University" !in screenText() }
        waitFor("Lakeside Institute of Technology")
        // No name holds "Kenya": the page offers Algolia, whose index matches Lakeside's country.
        searchUniversity("Kenya")
        waitFor("Type the name of your university then search")
        rule.onNode(hasSetTextAction()).performImeAction()
        waitFor("Lakeside Institute of Technology")
        assert("Northfield University" !in screenText())
    }
}

/** J13: a university found nowhere can be requested; the request is stored with the user's details. */
class UniversityRequestTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        // The research agent's quota is used up, so the page offers the human request.
        userId = settledUser {
            copy(agentsUsed = List(2) { "UNIVERSITY_RESEARCH_AGENT|$it" })
        }.id
        grantLocation()
    }

    @Test
    fun requestsAMissingUniversity() {
        openUniversities()
        searchUniversity("Atlantis")
        waitFor("Type the name of your university then search")
        rule.onNode(hasSetTextAction()).performImeAction()
        click("Request University")
        rule.onNode(hasSetTextAction() and hasText("University Name")).performTextInput("Atlantis University")
        rule.onNode(hasSetTextAction() and hasText("Country")).performTextInput("Ghana")
        tap("Submit Request")
        rule.waitUntil(10_000) {
            runBlocking { FirebaseFirestore.getInstance().collection("Feedback/Universities/Requests").get().await() }
                .documents.any { it.get("name") == "Atlantis University" && it.get("requesterId") == userId }
        }
    }
}
