/*
 * Wraps Firebase Authentication so account work and the app's own user records stay in step.
 * Registration and first-time Google sign-in each create the Firebase account, copy its uid into a
 * User, set the Firebase display name through updateUserData, and then store the User through the
 * repository. Email sign-in and email change touch only Firebase. Each public method returns a
 * Result, so Firebase or repository exceptions come back as failures instead of being thrown.
 */
package tech.belvizo.semester.firebase.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.repositories.UserRepository

class AuthManager(
    val userRepo: UserRepository,
    private val auth: FirebaseAuth
): AuthService {
    override suspend fun registerUser(user: User, email: String, password: String): Result<FirebaseUser> {
        return runCatching {
             val authResult = auth.createUserWithEmailAndPassword(email,password).await()
             // A missing user becomes a failure before any profile or repository write happens.
             authResult.user ?: throw Exception("Could not Register. Try again or contact Semester AI support")
            val currentUser = auth.currentUser

            // use the Firebase user id as the id in the database
            val userWithUid = user.copy(
                id = currentUser?.uid.toString()
            )
            // The display name is set before the repository record, so a failed repository write
            // still leaves the Firebase profile updated.
            updateUserData(userWithUid)
             val createdUser = userRepo.createUser(
                 userWithUid
             )
            // Rethrows a repository failure, so the caller gets a failed Result even though the
            // Firebase account already exists.
            createdUser.getOrThrow()
            authResult.user ?: throw Exception("Could not Register. Try again or contact Semester AI support")
        }


    }

    override suspend fun signInWithGoogle(googleAccount: GoogleSignInAccount): Result<UserAuthState> {

        return runCatching {
            val credential = GoogleAuthProvider
                .getCredential(googleAccount.idToken,null)
            val authResult = auth.signInWithCredential(credential).await()

            val isUserNew = authResult.additionalUserInfo?.isNewUser
            // Only an explicit false counts as a returning user; a null flag falls through and is
            // treated as new.
            if (isUserNew != null && !isUserNew){
                return@runCatching UserAuthState.OldUser
            }
            // Missing Google names become empty strings, so the display name may have a stray
            // space, e.g. "Ada ".
            val firstName: String =  googleAccount.givenName ?: ""
            val lastName: String = googleAccount.familyName ?: ""
            val uid = authResult.user?.uid ?: auth.currentUser?.uid!!
            val user = User(
                id = uid,
                email = googleAccount.email!!,
                firstName = firstName,
                lastName = lastName,
            )
            // The profile update and the repository write run concurrently, and withContext
            // returns only after both children finish; a repository failure is caught here and
            // rethrown by getOrThrow into the outer Result.
            withContext(Dispatchers.IO){
                runCatching {
                    launch {
                        updateUserData(user)
                    }

                    async {
                        userRepo.createUser(user)
                    }.await().getOrThrow()


                    UserAuthState.NewUser
                }
            }.getOrThrow()

        }

    }

    override suspend fun signUserIn(email: String, password: String): Result<Unit> {
        return runCatching {
            val authResult = auth.signInWithEmailAndPassword(email, password).await()
            if (authResult.user == null) throw Exception("Could not Sign User in. Try again or contact Semester AI support")
        }

    }

    override suspend fun updateEmail(newEmail: String, password: String): Result<Unit> {
        return runCatching {
            val currentUser = auth.currentUser ?: throw Exception("No User")
            val credential: AuthCredential = EmailAuthProvider
                .getCredential(currentUser.email ?: "", password)
            // Firebase requires a recent sign-in before changing the email, so reauthentication
            // must come first.
            currentUser.reauthenticate(credential).await()
            // The address changes only after the link sent to newEmail is confirmed.
            currentUser.verifyBeforeUpdateEmail(newEmail).await()
        }
    }

    suspend fun updateUserData(user: User) {
        val currentUser: FirebaseUser?
        val updateProfile = UserProfileChangeRequest.Builder()
            .setDisplayName("${user.firstName} ${user.lastName}")
            .build()
        // With no signed-in user, nothing is updated and the call returns normally.
        currentUser = auth.currentUser
        currentUser?.updateProfile(updateProfile)?.await()

    }
}
