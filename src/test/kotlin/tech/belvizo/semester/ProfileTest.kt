/*
 * Drives Profile for signed-in users: replaying the intro slides, toggling dark mode, logging out
 * and signing in as a second account, and editing the name. ProfilePhotoTest covers a user who
 * signs in after launch and picks a photo. Each check that changes data ends by reading the Users
 * document in Firestore. Other tests also use signInWithEmail.
 */
package tech.belvizo.semester

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tech.belvizo.semester.core.data.models.User

/** Signs in from the sign-in page with `email` and the tests' password, and closes the signed-in animation. */
fun AppTest.signInWithEmail(email: String) {
    chooseEntry("Log In", "Sign In with Email")
    type("Email", email)
    type("Password", "secret123")
    press("Sign In")
    waitFor("Signed In")
    // getLatestDialog returns the most recently shown dialog, so this must run right after "Signed
    // In" appears and before any other dialog opens.
    rule.runOnUiThread { ShadowDialog.getLatestDialog().onBackPressed() }
}

/** J2, J4, J8, J9: a signed-in user opens Profile from the bottom bar and works from there. */
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest : AppTest() {
    private lateinit var user: User
    private lateinit var other: User

    override fun beforeLaunch() {
        // Both accounts are created before launch. Only other is named Grace Hopper, which is the
        // greeting the log-out test waits for after switching accounts.
        other = settledUser { copy(firstName = "Grace", lastName = "Hopper", phoneNumber = listOf("0711111111")) }
        user = settledUser { copy(phoneNumber = listOf("0700000000")) }
    }

    private fun openProfile() {
        waitFor("Hello Ada")
        rule.onNodeWithContentDescription("Ada").performClick()
        waitFor("Dark Mode")
    }

    @Test
    fun replaysTheIntroSlides() {
        openProfile()
        press("On-boarding")
        for (title in listOf("Let AI tackle your 20 PDFs", "Genius tutors", "Scan your questions")) {
            waitFor(title)
            nextSlide()
        }
        waitFor("Dark Mode")
    }

    private fun users() = FirebaseFirestore.getInstance().collection("Users").document(user.id)

    /**
     * The toggle's state is read from semantics. onNode fails if more than one toggleable node
     * matches, so Profile must show exactly one.
     */
    private fun darkMode() =
        rule.onNode(isToggleable()).fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On

    /** Logged out, the user signs in as another account: the app greets and edits that account. */
    @Test
    fun togglesDarkModeLogsOutAndSignsInAsAnother() {
        openProfile()
        // The starting state is read first, so the test works whichever mode is on; it then waits
        // for that state to flip.
        val dark = darkMode()
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.waitUntil(10_000) { darkMode() != dark }
        press("Log Out")
        waitFor("Sign Up")
        assertNull(FirebaseAuth.getInstance().currentUser)
        signInWithEmail(other.email)
        waitFor("Hello Grace")
        rule.onNodeWithContentDescription("Grace").performClick()
        click("Grace Hopper")
        waitFor("Edit Profile")
        press("Save")
        waitFor("Update was Successful")
        // Save is pressed with no edits, so this read confirms that the stored id and firstName
        // belong to other and not to the account that logged out.
        val stored = runBlocking { FirebaseFirestore.getInstance().collection("Users").document(other.id).get().await() }
        assertEquals(listOf(other.id, "Grace"), listOf(stored.get("id"), stored.get("firstName")))
    }

    @Test
    fun editsTheProfileName() {
        openProfile()
        click("Ada Lovelace")
        waitFor("Edit Profile")
        type("First name", "Augusta")
        press("Save")
        waitFor("Update was Successful")
        assertEquals("Augusta", runBlocking { users().get().await().get("firstName") })
    }
}

/** J9: a user who signs in after the app has started picks a new profile photo; it is stored under that user. */
class ProfilePhotoTest : AppTest() {
    private lateinit var user: User

    override fun beforeLaunch() {
        user = settledUser { copy(phoneNumber = listOf("0700000000")) }
        // Signing out after creating the user makes the app start signed out, so the sign-in
        // happens after launch.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun storesANewProfilePhoto() {
        signInWithEmail(user.email)
        waitFor("Hello Ada")
        rule.onNodeWithContentDescription("Ada").performClick()
        click("Ada Lovelace")
        val photo = File(context.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        rule.onNodeWithContentDescription("Add a photo").performClick()
        // The click starts a picker activity. Robolectric records it as nextStartedActivity, and
        // receiveResult returns RESULT_OK with the photo's file URI as the picked image.
        shadowOf(rule.activity).run { receiveResult(nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        press("Save")
        waitFor("Update was Successful")
        rule.waitUntil(20_000) {
            // Each poll idles the main looper so queued work can run. The stored profilePhoto must
            // contain "Users/<id>/"; a missing field turns into the string "null" and keeps
            // waiting.
            shadowOf(Looper.getMainLooper()).idle()
            "Users/${user.id}/" in runBlocking { FirebaseFirestore.getInstance().collection("Users").document(user.id).get().await().get("profilePhoto") }.toString()
        }
    }
}
