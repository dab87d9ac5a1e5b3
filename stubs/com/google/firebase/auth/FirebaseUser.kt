// Local stand-in for Firebase Authentication (com.google.firebase:firebase-auth): the signed-in user,
// credentials and profile changes. There is no mailbox here: a verification mail counts as sent and its
// link as followed at once, so sendEmailVerification marks the address verified and
// verifyBeforeUpdateEmail changes the address.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth.Companion.result

class FirebaseUser internal constructor(
    email: String?,
    private var password: String?,
    isEmailVerified: Boolean,
    internal val googleToken: String? = null
) {
    val uid: String = (1..28).map { (('a'..'z') + ('A'..'Z') + ('0'..'9')).random() }.joinToString("")

    @Volatile
    var email: String? = email
        private set

    @Volatile
    var isEmailVerified: Boolean = isEmailVerified
        private set

    @Volatile
    internal var displayName: String? = null

    @Volatile
    internal var lastSignInTimestamp = 0L

    val metadata: FirebaseUserMetadata?
        get() = LocalUserMetadata(lastSignInTimestamp)

    internal fun hasPassword(password: String) = this.password != null && this.password == password

    fun sendEmailVerification(): Task<Void> = result {
        FirebaseAuth.getInstance().sentEmails += "verify:$email"
        isEmailVerified = true
        null
    }

    fun reauthenticate(credential: AuthCredential): Task<Void> = result {
        val same = when (credential) {
            is EmailAuthCredential -> FirebaseAuth.getInstance().check(credential.email, credential.password) === this
            is GoogleAuthCredential -> credential.token == googleToken
        }
        if (!same) throw FirebaseAuthInvalidUserException(
            "ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user."
        )
        null
    }

    fun verifyBeforeUpdateEmail(newEmail: String): Task<Void> = result {
        if (FirebaseAuth.getInstance().isTaken(newEmail, this)) throw FirebaseAuth.getInstance().emailInUse()
        email = newEmail
        isEmailVerified = true
        null
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> = result {
        // The name is always overwritten, so a request built without setDisplayName clears it; in
        // Firebase a request changes only the fields that were set on its builder.
        displayName = request.displayName
        null
    }

    /**
     * Firebase can refuse this with a recent-login error; here deletion always succeeds.
     */
    fun delete(): Task<Void> = result {
        FirebaseAuth.getInstance().remove(this)
        null
    }
}

interface FirebaseUserMetadata {
    val lastSignInTimestamp: Long
}

private class LocalUserMetadata(override val lastSignInTimestamp: Long) : FirebaseUserMetadata

class UserProfileChangeRequest private constructor(internal val displayName: String?) {
    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?): Builder = apply { this.displayName = displayName }

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(displayName)
    }
}

sealed class AuthCredential

internal class EmailAuthCredential(val email: String, val password: String) : AuthCredential()

internal class GoogleAuthCredential(val token: String) : AuthCredential()

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    /** The local stand-in takes the ID token (or else the access token) as the Google account's key. */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        GoogleAuthCredential(
            requireNotNull(idToken ?: accessToken) { "Must specify an idToken or an accessToken." }
        )
}
