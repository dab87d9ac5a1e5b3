/*
 * Seeds one upload notification for a settled user before the app launches, then opens the inbox
 * from the dashboard bell and polls the stored notification until its read field is true.
 */
package tech.belvizo.semester

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.robolectric.annotation.Config
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.document.data.models.DocumentUploadNotification
import tech.belvizo.semester.notifications.domain.repositories.NotificationsCollection

/** J39: an unread upload notification puts the bell on the dashboard; the inbox lists it and marks it read. */
@Config(qualifiers = "w411dp-h891dp")
class NotificationsTest : AppTest() {
    private lateinit var user: User

    override fun beforeLaunch() {
        user = settledUser()
        runBlocking {
            notifications().document("upload-1")
                .set(DocumentUploadNotification(id = "upload-1", title = "Notes shared", description = "Week 3 notes are public")).await()
        }
    }

    /**
     * The path comes from NotificationsCollection for user.id, so the seeding in beforeLaunch and
     * the final read check use the same documents.
     */
    private fun notifications() = FirebaseFirestore.getInstance().collection(NotificationsCollection(user.id).path)

    @Test
    fun opensTheInboxAndMarksItRead() {
        waitFor("Hello Ada")
        // The bell is found by its count text "1", which appears only after the seeded unread
        // notification has loaded.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("1")).performClick()
        waitFor("Week 3 notes are public")
        // This polls for up to 20 seconds instead of asserting once, because read may be stored
        // after the description is already shown.
        rule.waitUntil(20_000) { runBlocking { notifications().document("upload-1").get().await().get("read") } == true }
    }
}
