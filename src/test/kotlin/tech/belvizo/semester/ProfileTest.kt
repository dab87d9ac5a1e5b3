package tech.belvizo.semester

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config
import tech.belvizo.semester.core.data.models.User

/** J2, J8, J9: a signed-in user opens Profile from the bottom bar and works from there. */
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest : AppTest() {
    private lateinit var user: User

    override fun beforeLaunch() {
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

    private fun darkMode() =
        rule.onNode(isToggleable()).fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On

    @Test
    fun togglesDarkModeAndLogsOut() {
        openProfile()
        val dark = darkMode()
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.waitUntil(10_000) { darkMode() != dark }
        press("Log Out")
        waitFor("Sign Up")
        assertNull(FirebaseAuth.getInstance().currentUser)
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
