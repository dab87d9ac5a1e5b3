package tech.belvizo.semester

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tech.belvizo.semester.core.data.models.User

/** J5: "Forgot password?" sends a reset mail to the given address and confirms it. */
class ForgotPasswordTest : AppTest() {
    private lateinit var email: String

    override fun beforeLaunch() {
        email = settledUser().email
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun sendsAResetMail() {
        chooseEntry("Log In", "Sign In with Email")
        press("Forgot password?")
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement(email)
        tap("Send") // the long notice pushes the button below the small screen
        rule.waitUntil(20_000) { "reset:$email" in FirebaseAuth.getInstance().sentEmails }
        rule.waitForIdle()
        rule.runOnUiThread { ShadowDialog.getLatestDialog().onBackPressed() } // closes the email-sent animation
        waitFor("Email Sent")
    }
}

/** J6: an unverified user is asked to verify and can re-send the mail, or change the login email with the password. */
class EmailVerificationTest : AppTest() {
    private lateinit var user: User

    override fun beforeLaunch() {
        user = signedInUser {
            copy(completedAppEvents = listOf("PostRegistrationDataCollection"), appVisits = listOf(System.currentTimeMillis()))
        }
    }

    @Test
    fun resendsTheMailAndChangesTheLoginEmail() {
        val sent = FirebaseAuth.getInstance().sentEmails
        val newEmail = "moved-${UUID.randomUUID()}@example.com"
        waitFor("Verify Your Email: ${user.email}")
        rule.mainClock.advanceTimeBy(61_000)
        tap("Resend")
        rule.waitUntil(20_000) { sent.count { it == "verify:${user.email}" } == 2 }
        tap("Edit email")
        type("Email", newEmail)
        type("Password", "secret123")
        tap("Submit")
        rule.waitUntil(20_000) { FirebaseAuth.getInstance().currentUser?.email == newEmail }
        rule.waitUntil(20_000) { storedUser(user.id).email == newEmail }
    }
}

/** J10: a reason and its details are submitted as feedback, then the account is deleted. */
@Config(qualifiers = "w411dp-h891dp")
class AccountDeletionTest : AppTest() {
    private lateinit var user: User

    override fun beforeLaunch() {
        user = settledUser()
    }

    @Test
    fun submitsTheReasonAndDeletesTheAccount() {
        waitFor("Hello Ada")
        rule.onNodeWithContentDescription("Ada").performClick()
        click("Ada Lovelace")
        tap("Delete Account")
        waitFor("sad to see you leave")
        tap("Next")
        tap("I found something better")
        type("Tell us more", "A paper notebook")
        press("Next") // a real touch: the reason page must leave room for it
        waitFor("Confirm Deletion")
        tap("Delete Account")
        rule.waitUntil(20_000) { FirebaseAuth.getInstance().currentUser == null }
        val feedback = runBlocking { FirebaseFirestore.getInstance().collection("generalAppFeedback").get().await() }
        assertTrue(feedback.documents.any { it.get("requesterId") == user.id && it.get("suggestionsForImprovement") == "A paper notebook" })
    }
}
