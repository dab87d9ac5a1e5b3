package tech.belvizo.semester

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.preference.PreferenceManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app-wide events (AppScreenEvents) each show their dialog when due, one after another. */
class AppEventsTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        // Consent is pending (it has no form here), and this is the 10th visit.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("IABTCF_gdprApplies", 1).commit()
        val day = TimeUnit.DAYS.toMillis(1)
        userId = settledUser { copy(appVisits = List(10) { System.currentTimeMillis() - (9 - it) * day }) }.id
    }

    @Test
    fun asksForFeedbackOnTheTenthVisitAfterTheConsentStep() {
        waitFor("Are you enjoying Semester AI?")
        tap("Feedback")
        waitFor("How would you rate the app so far")
        waitForStored { "RequestRecurrentFeedbackEvent" in storedUser(userId).completedAppEvents }
    }
}

/**
 * The chat's camera icon raises the camera event: its dialog takes the device camera's photo (a 30 x 20 blue one here),
 * and "Continue" completes the event; the photo is sent with a question, described, and its temporary file deleted.
 */
@Config(shadows = [CameraPicture::class, ShadowProcessCameraProvider::class, ShadowMediaImages::class])
class CameraEventTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser().id
        grantLocation()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraPicture.picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    }

    @Test
    fun takesAPhotoFromTheChat() {
        click("AI chats")
        click("Start a chat")
        // The entry's first icon, the camera, carries no description.
        val camera = hasRole(Role.Button) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        rule.waitUntil(20_000) { rule.onAllNodes(camera).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(camera)[0].performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("Capture image")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasContentDescription("Capture image")).performClick()
        press("Continue")
        waitForStored { "CameraEvent" in storedUser(userId).completedAppEvents }
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Camera preview")).fetchSemanticsNodes().isEmpty() }
        sendChat("What is in this photo?")
        waitFor("The image is 30 by 20 pixels. Its average colour is blue")
        rule.waitUntil(20_000) { RuntimeEnvironment.getApplication().cacheDir.list()!!.none { it.startsWith("camera", ignoreCase = true) } }
    }
}
