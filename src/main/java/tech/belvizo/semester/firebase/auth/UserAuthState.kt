/*
 * Two-state result telling whether a signed-in account is new.
 */
package tech.belvizo.semester.firebase.auth

sealed class UserAuthState {
    data object NewUser : UserAuthState()
    data object OldUser : UserAuthState()
}
