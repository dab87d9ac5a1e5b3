/*
 * Contract for email registration, email sign-in, Google sign-in and changing the email. Every
 * call is suspending and reports failure through Result instead of throwing.
 */
package tech.belvizo.semester.firebase.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseUser
import tech.belvizo.semester.core.data.models.User

internal interface AuthService {
    suspend fun registerUser(
        user: User,
        email: String,
        password: String,
    ): Result<FirebaseUser>

    suspend fun signUserIn(email: String, password: String): Result<Unit>
    /**
     * The UserAuthState result tells a new Google account apart from one seen before.
     */
    suspend fun signInWithGoogle(googleAccount: GoogleSignInAccount): Result<UserAuthState>
    suspend fun updateEmail(newEmail: String, password: String): Result<Unit>
}
