package tech.belvizo.semester

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test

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

/** J3: a new account is registered with email and password; the account and its Users document are created. */
class RegistrationTest : AppTest() {
    @Test
    fun registersANewAccount() {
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
