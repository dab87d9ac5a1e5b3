package tech.belvizo.semester.auth.auth_page

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.firebase.auth.AuthManager
import tech.belvizo.semester.firebase.auth.UserAuthState
import tech.belvizo.semester.utils.toast

class AuthViewModel(
    private val authManager: AuthManager,
    private val context: Application
) : ViewModel() {

    // Set up UI Stuff. Create Mutable Variable
    private val mUiState = MutableStateFlow(AuthUIState())
    // Create an Immutable Variable for the Mutable Variable above
    val uiState = mUiState.asStateFlow()

    // Applies the update and retries until the state was not changed in between
    private fun updateState(update: suspend (AuthUIState) -> AuthUIState) =
        viewModelScope.launch {
            // The update can run more than once if another writer changes the state between the
            // read and compareAndSet, so it must have no side effects. compareAndSet compares
            // states by equality.
            var oldState : AuthUIState
            var newState : AuthUIState
            do {
                oldState = mUiState.value
                newState = update(oldState)
            } while (!mUiState.compareAndSet(oldState, newState))
        }

    fun registerUser(user:User,email:String,password:String) = viewModelScope.launch {

        // A second request while one is running gets a toast and is dropped, not queued.
        if (uiState.value.isLoading){
            context.toast("Authentication has already Started. Please wait")
            return@launch
        }
        // First Lets Update the State to indicate that a Task is being Done
        updateState { oldState -> oldState.copy(isLoading = true,
            hasError = ""
        ) }
        // Lets Now get the Auth Manager to process
        val registerUserTask = authManager.registerUser(user, email, password)

        // Lets Get the Exception on the Task if any
        // if an exception exists, lets update the error message state
        registerUserTask.exceptionOrNull().let {
            // A Result holds either a value or an exception, so null here means success, which is
            // handled below.
            when(it){
                null ->{}
                else->{
                    // A failure ends loading and shows the exception's message, or this fallback
                    // when the message is null.
                    updateState { oldState ->
                        oldState.copy(
                            isLoading = false,
                            hasError = it.message?:"Could not Register User") }
                }
            }
        }
        // Success and failure are exclusive, so only one of the two updates runs, and getOrThrow
        // cannot throw here.
        if (registerUserTask.isSuccess){
            val firebaseUser = registerUserTask.getOrThrow()
            updateState { oldState -> oldState.copy(
                user = firebaseUser,
                isLoading = false,
                hasError = "",
                hasRegistered = true
            ) }
        }
    }

    // Lets Handle Google Sign in Here
    fun signInWithGoogle(googleAccount : GoogleSignInAccount) = viewModelScope.launch {
        if (uiState.value.isLoading){
            context.toast("Authentication has already Started. Please wait")
            return@launch
        }
        // First Lets Update the State to indicate that a Task is being Done
        updateState { oldState -> oldState.copy(isLoading = true,
            hasError = ""
        ) }
        val authTask = authManager.signInWithGoogle(googleAccount)
        if (authTask.isSuccess){
            val result = authTask.getOrThrow()
            // If the result is neither NewUser nor OldUser, both flags end up false while loading
            // still stops.
            val isNew = result == UserAuthState.NewUser
            updateState { oldState ->
                oldState.copy(
                    isLoading = false,
                    hasError = "",
                    hasLoggedIn = result == UserAuthState.OldUser,
                    hasRegistered = isNew
                )
            }
        }
        // Runs after the success check but only acts on failure, so the two updates never both
        // apply.
        authTask.exceptionOrNull().let {
            when(it){
                null ->{}
                else->{
                    updateState { oldState ->
                        oldState.copy(
                            isLoading = false,
                            hasError = it.message?:"Could not sign in with google. Please try again") }
                }
            }
        }
    }

    fun signUserIn(email:String,password:String) = viewModelScope.launch{

        if (uiState.value.isLoading){
            context.toast("Authentication has already Started. Please wait")
            return@launch
        }
        // First Lets Update the State to indicate that a Task is being Done
        updateState { oldState -> oldState.copy(isLoading = true, hasError = "") }

        val signInTask = authManager.signUserIn(email, password)

        // Lets Get the Exception on the Task if any
        // if an exception exists, lets update the error message state
        signInTask.exceptionOrNull().let {
            when(it){
                null ->{}
                else->{
                    updateState { oldState ->
                        oldState.copy(
                            isLoading = false,
                            hasError = it.message?:"Could not sign user in") }
                }
            }
        }

        if (signInTask.isSuccess){
            // Only isOldUser is set; isNewUser keeps its earlier value.
            updateState { oldState ->
                oldState.copy(
                    isLoading = false,
                    hasError = "",
                    hasLoggedIn = true
                ) }
        }
    }

}
