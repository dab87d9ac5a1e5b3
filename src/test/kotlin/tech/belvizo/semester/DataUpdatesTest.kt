/*
 * Tests that a member can up-vote proposed corrections and file new ones, checking each step
 * against the Firestore "dataReviews" collection rather than against the screen. Before the app
 * starts, beforeLaunch signs in the user and writes two proposals by another student, one for the
 * course and one for the university. The single test then works through them in order: it up-votes
 * the course proposal, submits a title proposal and a cover-photo proposal, goes Home to the
 * university, and up-votes its proposal there. Each step polls Firestore until the expected
 * document appears.
 */
package tech.belvizo.semester

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.data.models.Student
import java.io.File

/** J16: a member up-votes another student's proposed corrections on the course and university pages, and proposes a new
 *  title and a cover photo. */
class DataUpdatesTest : AppTest() {
    /**
     * Set in beforeLaunch; it is compared with each proposal's reviewer id and with the up-vote
     * list.
     */
    private lateinit var userId: String
    private val grace = Student(id = "reviewerGrace", name = "Grace Hopper")
    /**
     * Each seeded proposal is stored under its own id, so upVote can read the same document back
     * to check its votes.
     */
    private val onCourse = DataUpdate(reviewer = grace, entityId = "crsComputerScience0001", field = "Course Code", originalText = "CS", text = "NCS")
    private val onUniversity = DataUpdate(reviewer = grace, entityId = "uniNorthfield00000001", field = "Motto", text = "Learn boldly")

    override fun beforeLaunch() {
        userId = settledUser { copy(enrollment = csEnrollment) }.id
        // The proposals are written before launch so the course and university pages show them
        // when they first load.
        runBlocking { listOf(onCourse, onUniversity).forEach { reviews().document(it.id).set(it).await() } }
    }

    private fun reviews() = FirebaseFirestore.getInstance().collection("dataReviews")

    /** Opens the stacked proposals, then the card's poll, and accepts it. */
    private fun upVote(update: DataUpdate) {
        waitFor("Proposed Updates")
        // Two clicks on the first matching node. Waiting for idle before each one lets the tree
        // settle after the stack expands, so the second click reaches the card shown by then.
        repeat(2) {
            rule.waitForIdle()
            rule.onAllNodes(hasText("wants to update", substring = true) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        }
        waitFor("Accept").performScrollTo().performClick()
        // Comparing against listOf(userId) requires exactly one vote, this user's, so a missing or
        // duplicated vote keeps the wait going until it times out.
        rule.waitUntil(10_000) { runBlocking { reviews().document(update.id).get().await() }.get("upVotes") == listOf(userId) }
    }

    @Test
    fun votesAndProposes() {
        waitFor("Hello Ada")
        // The second tab leads to the course page, where the seeded course proposal appears.
        rule.onAllNodes(hasRole(Role.Tab))[1].performClick()
        upVote(onCourse)
        // The banner's second icon button (after Home) is the warning that opens the proposal form.
        rule.onAllNodes(hasRole(Role.Button) and !hasText("", substring = true))[1].performSemanticsAction(SemanticsActions.OnClick)
        type("Enter New Value", "BSc Computing")
        type("Explain Why This Should Change", "The faculty renamed it")
        press("Continue")
        press("Submit")
        // Polls for up to 10 s until a proposal by this user for the course's title holds the
        // typed value.
        rule.waitUntil(10_000) {
            runBlocking { reviews().whereEqualTo("entityId", "crsComputerScience0001").get().await() }.toObjects(DataUpdate::class.java)
                .any { it.reviewer.id == userId && it.field == "Course Title" && it.text == "BSc Computing" }
        }
        // A cover photo is picked on the device; the proposal stores its uploaded copy.
        rule.onAllNodes(hasRole(Role.Button) and !hasText("", substring = true))[1].performSemanticsAction(SemanticsActions.OnClick)
        // The field chooser starts on Course Title; picking Cover Photo changes the value input to
        // an image picker.
        tap("Course Title")
        tap("Cover Photo")
        press("Add image")
        // Any content will do here; the file only needs to exist so its Uri can be returned as the
        // picked image.
        val photo = File(context.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Robolectric records the picker activity that "Add image" starts; receiveResult answers
        // it with RESULT_OK and the file's Uri, as if the user had chosen it.
        shadowOf(rule.activity).run { receiveResult(nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        type("Explain Why This Should Change", "The faculty has a new building")
        press("Continue")
        press("Submit")
        rule.waitUntil(20_000) {
            // The main looper is idled on every poll so that work posted there for the upload can
            // run between the Firestore queries.
            shadowOf(Looper.getMainLooper()).idle()
            // A non-empty imageUrl means the picked file was uploaded and its address stored in
            // the proposal.
            runBlocking { reviews().whereEqualTo("entityId", "crsComputerScience0001").get().await() }.toObjects(DataUpdate::class.java)
                .any { it.reviewer.id == userId && it.field == "Cover Photo" && it.image?.imageUrl.orEmpty().isNotEmpty() }
        }
        // Home leads to the course's university, whose page lists its own proposals.
        rule.onAllNodes(hasRole(Role.Button) and !hasText("", substring = true))[0].performSemanticsAction(SemanticsActions.OnClick)
        // The university page lists its own seeded proposal, which is up-voted the same way.
        upVote(onUniversity)
        // Other tests open these pages without proposals.
        runBlocking { reviews().get().await().toObjects(DataUpdate::class.java).forEach { reviews().document(it.id).delete().await() } }
    }
}
