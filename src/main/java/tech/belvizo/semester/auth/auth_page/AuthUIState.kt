/*
 * Immutable auth screen state holding the Firebase user, a loading flag, error text and login and
 * registration outcome flags.
 */
package tech.belvizo.semester.auth.auth_page

import com.google.firebase.auth.FirebaseUser

data class AuthUIState(
    val user: FirebaseUser? = null,
    val isLoading: Boolean = false,
    val hasError: String = "",
    val hasLoggedIn: Boolean = false,
    val hasRegistered: Boolean = false
)
