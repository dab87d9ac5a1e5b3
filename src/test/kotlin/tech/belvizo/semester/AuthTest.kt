package tech.belvizo.semester

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opens the sign-in chooser's `entry` and its `method`; the chooser's looping animation never lets Compose idle, so
 *  its clock is stepped by hand there. */
fun AppTest.chooseEntry(entry: String, method: String) {
    waitFor(entry)
    rule.mainClock.autoAdvance = false
    press(entry)
    rule.mainClock.advanceTimeBy(2_000)
    rule.mainClock.autoAdvance = true
    press(method)
}

/** J4: signing in with a wrong password is refused with its error; the right one signs the user in. */
class SignInTest : AppTest() {
    private lateinit var email: String

    override fun beforeLaunch() {
        email = settledUser().email
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        chooseEntry("Log In", "Sign In with Email")
        type("Email", email)
        type("Password", "wrong-password")
        press("Sign In")
        waitFor("password is invalid")
        type("Password", "secret123")
        press("Sign In")
        rule.waitUntil(20_000) { FirebaseAuth.getInstance().currentUser?.email == email }
    }
}

/** J2, J3: a fresh install opens the intro carousel, which leads to sign-up; a new account is registered with email and
 *  password, and the account and its Users document are created. */
@Config(qualifiers = "w411dp-h891dp")
class RegistrationTest : AppTest() {
    override val freshInstall = true

    @Test
    fun registersANewAccount() {
        for (title in listOf("Let AI tackle your 20 PDFs", "Genius tutors", "Scan your questions")) {
            waitFor(title)
            nextSlide()
        }
        val email = "new-${UUID.randomUUID()}@example.com"
        chooseEntry("Sign Up", "Register with Email")
        type("First name", "Grace")
        type("Last name", "Hopper")
        type("Phone number", "0712345678")
        type("Email", email)
        type("Password", "secret123")
        type("Confirm Password", "secret123")
        press("Register")
        rule.waitUntil(60_000) { FirebaseAuth.getInstance().currentUser?.email == email }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        rule.waitUntil(60_000) {
            runBlocking {
                FirebaseFirestore.getInstance().collection("Users").document(uid).get()
                    .await().get("firstName")
            } == "Grace"
        }
    }
}

/** J3: "Register with Google" takes the account that Google's sign-in hands back, and creates the account and its Users document. */
class GoogleRegistrationTest : AppTest() {
    @Test
    fun registersWithGoogle() {
        val email = "google-${UUID.randomUUID()}@example.com"
        chooseEntry("Sign Up", "Register with Google")
        // Google's sign-in screen answers with the chosen account (built by Play services' own factory).
        val account = GoogleSignInAccount.zaa("g1", "token-$email", email, "Alan Turing", "Alan", "Turing", null, Long.MAX_VALUE, "g1", emptySet<Scope>())
        shadowOf(rule.activity).run { receiveResult(nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account)) }
        rule.waitUntil(60_000) { FirebaseAuth.getInstance().currentUser != null }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        rule.waitUntil(60_000) {
            runBlocking { FirebaseFirestore.getInstance().collection("Users").document(uid).get().await().get("email") } == email
        }
    }
}
