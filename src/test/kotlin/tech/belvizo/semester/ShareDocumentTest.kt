package tech.belvizo.semester

import android.Manifest
import android.app.AppOpsManager
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.belvizo.semester.notifications.domain.repositories.NotificationsCollection

/** J24: a device PDF shared to a course unit is judged by the AI in the background, published to the unit and notified. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class ShareDocumentTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(enrollment = csEnrollment) }.id
        val app = RuntimeEnvironment.getApplication()
        // On a device the app's process is named after its package; WorkManager runs work only in that process.
        app.applicationInfo.processName = app.packageName
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        MediaStoreFiles.files = mapOf(91L to samplePdf("recursion-notes.pdf"))
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, "media")
        PageText.text = "Recursion: an introduction\nIn programming, a recursive function calls itself. Every recursive " +
            "function needs a base case that stops the calls, and each call works on a smaller input."
    }

    /** Documents of the collection at `path` (the worker posts to the main thread, which only the test runs). */
    private fun documents(path: String) = runBlocking {
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseFirestore.getInstance().collection(path).get().await().documents
    }

    @Test
    fun sharesADevicePdfToACourseUnit() {
        click("Discrete Mathematics")
        rule.onAllNodes(hasContentDescription("Add a resource"))[0].performClick()
        tap("recursion-notes.pdf")
        tap("To course")
        tap("Introduction to Programming")
        tap("Class Work")
        tap("Share document")
        waitFor("Sharing will happen in background")
        rule.waitUntil(60_000) {
            documents(NotificationsCollection(userId).path).any { "Shared Successfully" in "${it.get("description")}" }
        }
        assert(documents("ClassNotes").any {
            it.get("courseUnitTitle") == "Introduction to Programming" && (it.get("uploader") as Map<*, *>)["id"] == userId
        })
    }
}
