// Local stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry serves.
// Accounts live in memory for the life of the process: email/password accounts, and Google accounts keyed
// by the ID token of the credential. Failures carry Firebase's error codes and messages. Every Task is
// already complete when it is returned; auth state listeners are called on the calling thread.
// Only the members that this project's code calls are here.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val accounts = mutableListOf<FirebaseUser>()

    /** The mails that would have gone out, in order: "reset:<address>" and "verify:<address>". */
    val sentEmails: MutableList<String> = CopyOnWriteArrayList()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** The listener is called now and after every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signOut() = switchTo(null)

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = result {
        val user = synchronized(accounts) {
            if (accounts.any { it.email.equals(email, ignoreCase = true) }) throw emailInUse()
            FirebaseUser(email = email, password = password, isEmailVerified = false).also { accounts += it }
        }
        signIn(user, isNewUser = true)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = result {
        signIn(check(email, password), isNewUser = false)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = result {
        when (credential) {
            is EmailAuthCredential -> signIn(check(credential.email, credential.password), isNewUser = false)
            is GoogleAuthCredential -> {
                val (user, isNew) = synchronized(accounts) {
                    accounts.firstOrNull { it.googleToken == credential.token }?.let { it to false }
                        ?: FirebaseUser(email = null, password = null, isEmailVerified = true, googleToken = credential.token)
                            .also { accounts += it } to true
                }
                signIn(user, isNew)
            }
        }
    }

    /** There is no mailbox here: the mail counts as sent to a known address. */
    fun sendPasswordResetEmail(email: String): Task<Void> = result {
        find(email)
        sentEmails += "reset:$email"
        null
    }

    internal fun find(email: String): FirebaseUser = synchronized(accounts) {
        accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }
    } ?: throw FirebaseAuthInvalidUserException(
        "ERROR_USER_NOT_FOUND",
        "There is no user record corresponding to this identifier. The user may have been deleted."
    )

    internal fun check(email: String, password: String): FirebaseUser = find(email).also {
        if (!it.hasPassword(password)) throw FirebaseAuthInvalidCredentialsException(
            "ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."
        )
    }

    internal fun emailInUse() = FirebaseAuthUserCollisionException(
        "ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."
    )

    internal fun isTaken(email: String, by: FirebaseUser) = synchronized(accounts) {
        accounts.any { it !== by && it.email.equals(email, ignoreCase = true) }
    }

    internal fun remove(user: FirebaseUser) {
        synchronized(accounts) { accounts.remove(user) }
        if (currentUser === user) switchTo(null)
    }

    private fun signIn(user: FirebaseUser, isNewUser: Boolean): AuthResult {
        user.lastSignInTimestamp = System.currentTimeMillis()
        switchTo(user)
        return LocalAuthResult(user, LocalAdditionalUserInfo(isNewUser))
    }

    private fun switchTo(user: FirebaseUser?) {
        currentUser = user
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared

        /** A Task that holds what [block] gives, or the FirebaseAuthException it throws. */
        internal fun <T> result(block: () -> T?): Task<T> = try {
            Tasks.forResult(block())
        } catch (e: FirebaseAuthException) {
            Tasks.forException(e)
        }
    }
}

interface AuthResult {
    val user: FirebaseUser?
    val additionalUserInfo: AdditionalUserInfo?
}

interface AdditionalUserInfo {
    val isNewUser: Boolean
}

private class LocalAuthResult(
    override val user: FirebaseUser?,
    override val additionalUserInfo: AdditionalUserInfo?
) : AuthResult

private class LocalAdditionalUserInfo(override val isNewUser: Boolean) : AdditionalUserInfo

open class FirebaseAuthException(val errorCode: String, message: String) :
    com.google.firebase.FirebaseException(message)

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
