/*
 * Drives three share paths in the running app and checks the chooser intent each one starts.
 * beforeLaunch seeds a user with 50 coins, grants location and all-files access, and serves one
 * PDF under MediaStore id 81 through the fake media provider. Each test taps through the UI.
 * shared() then takes the activity the app started last, checks that it is a chooser, and returns
 * the ACTION_SEND intent wrapped inside it for the test to inspect.
 */
package tech.belvizo.semester

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J42: the app, an AI answer and a device PDF are shared to other apps through the share sheet. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class ShareTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(coins = 50, enrollment = csEnrollment) }
        grantLocation()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // Id 81 is the value sharesADevicePdf expects as the last segment of the shared stream
        // URI.
        MediaStoreFiles.files = mapOf(81L to samplePdf("shared-notes.pdf"))
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, "media")
    }

    /** The ACTION_SEND intent of the share sheet the app started last. */
    private fun shared(): Intent {
        // Waiting for idle first lets the tap's handlers start the chooser. nextStartedActivity
        // then takes that activity off the shadow's queue, so each call reads the next started
        // activity.
        rule.waitForIdle()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assert(chooser.action == Intent.ACTION_CHOOSER)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also { assert(it.action == Intent.ACTION_SEND) }
    }

    @Test
    fun invitesFromTheCourse() {
        waitFor("Hello Ada")
        // Index 1 is the second tab, which holds the Share entry.
        rule.onAllNodes(hasRole(Role.Tab))[1].performClick()
        tap("Share")
        assert("play.google.com/store/apps/details?id=tech.belvizo.semester" in shared().getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    @Test
    fun sharesAnAiAnswer() {
        click("AI chats")
        click("Start a chat")
        sendChat("What is photosynthesis?")
        waitFor("What would you like to know about photosynthesis?")
        rule.onAllNodes(hasContentDescription("AI Icon") and hasClickAction())[0].performClick()
        assert("What would you like to know about photosynthesis?" in shared().getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    @Test
    fun sharesADevicePdf() {
        waitFor("Hello Ada")
        rule.onAllNodes(hasRole(Role.Tab))[2].performClick()
        waitFor("shared-notes.pdf")
        rule.onAllNodes(hasContentDescription("More Options"))[0].performClick()
        tap("Share")
        with(shared()) {
            assert(type == "application/pdf" && getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment == "81")
        }
    }
}
