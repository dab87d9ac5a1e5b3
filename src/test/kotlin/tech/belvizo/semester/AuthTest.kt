package tech.belvizo.semester

import com.google.firebase.auth.FirebaseAuth
import org.junit.Test

/** J4: signing in with a wrong password is refused with its error; the right one signs the user in. */
class SignInTest : AppTest() {
    private lateinit var email: String

    override fun beforeLaunch() {
        email = settledUser().email
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        // The sign-in chooser's looping animation never lets Compose idle: its clock is stepped by hand there.
        waitFor("Log In")
        rule.mainClock.autoAdvance = false
        press("Log In")
        rule.mainClock.advanceTimeBy(2_000)
        rule.mainClock.autoAdvance = true
        press("Sign In with Email")
        type("Email", email)
        type("Password", "wrong-password")
        press("Sign In")
        waitFor("password is invalid")
        type("Password", "secret123")
        press("Sign In")
        rule.waitUntil(20_000) { FirebaseAuth.getInstance().currentUser?.email == email }
    }
}
