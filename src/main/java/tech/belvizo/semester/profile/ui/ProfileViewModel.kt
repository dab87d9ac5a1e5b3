/*
 * Backs the profile screen: on creation it collects the stored dark-mode flag, streams the
 * signed-in user and loads the user's course and university. Each result is merged into one UI
 * state flow through updateState, and both flows are exposed read-only.
 */
package tech.belvizo.semester.profile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.data.repositories.DataStoreRepository
import tech.belvizo.semester.core.domain.usecases.StreamUserUseCase
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.domain.usecases.UniversityManager

class ProfileViewModel(
    private val auth: FirebaseAuth,
    private val userManager: UserManager,
    private val courseManager: CourseManager,
    private val uniManager: UniversityManager,
    private val dataStore: DataStoreRepository
) : ViewModel() {

    private var darkMode: MutableStateFlow<Boolean> = MutableStateFlow( false )
    val isDarkMode : StateFlow<Boolean> = darkMode.asStateFlow()

    private var mUiState: MutableStateFlow<ProfilePageUiState> = MutableStateFlow( ProfilePageUiState( ) )
    val uiState : StateFlow<ProfilePageUiState> = mUiState.asStateFlow()

    init {
        // Collected for the ViewModel's lifetime, so every stored change overwrites darkMode,
        // which reads false until the first value arrives.
        viewModelScope.launch { dataStore.getDarkMode().collect { darkMode.value = it } }
        viewModelScope.launch { streamUser() }
        viewModelScope.launch { getPageData() }
    }

    /**
     * Both this and streamUser write user, in whatever order their results land, so the last write
     * wins.
     */
    private fun getPageData() = viewModelScope.launch {
        val resultUser = userManager.fetchUser().getOrNull()

        if ( resultUser == null ) {
            updateState { copy( error = "No User" ) }
            return@launch
        }

        updateState { copy(user = resultUser) }

        // With no enrollment, course and uni keep their defaults and no lookups run.
        val userEnrollment = resultUser.enrollment ?: return@launch

        // The course and university lookups run concurrently as children of this coroutine, and a
        // failed lookup falls back to an empty Course or University instead of setting error.
        launch {
            val course = courseManager.getById( userEnrollment.courseId ).getOrNull() ?: Course()
            updateState { copy( course = course ) }
        }

        launch {
            val university = uniManager
                .getItemsWhereEquals( mapOf(
                    "id" to userEnrollment.universityId,
                ) ).getOrNull()?.firstOrNull() ?: University()
            updateState { copy( uni = university ) }
        }
    }

    private fun streamUser() = viewModelScope.launch {
        val suuc = StreamUserUseCase()
        // A null from the stream becomes an empty User.
        suuc.invoke(this) { newUser ->  updateState { copy(user = newUser ?: User()) } }
    }

    fun setDarkMode(bool: Boolean) {
        viewModelScope.launch { dataStore.setDarkMode(bool) }
    }

    fun signOut() {
        viewModelScope.launch { auth.signOut() }
    }

    /**
     * update applies the lambda atomically, retrying if another coroutine changed the state
     * meanwhile, so parallel callers don't lose each other's fields.
     */
    fun updateState(updates: ProfilePageUiState.() -> ProfilePageUiState) {
        mUiState.update( updates )
    }
}
