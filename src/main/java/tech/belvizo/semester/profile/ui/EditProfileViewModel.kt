/*
 * Keeps the edit-profile screen's state in one MutableStateFlow that the screen reads through
 * uiState, and loads the current user into it when the view model is created. updateUserInfo sets
 * loading and then runs an optional photo upload and a field update side by side, both writing
 * into that same state. changeStudyYear copies the user's existing enrollment with a new year and
 * period and saves it. The screen clears the one-shot flags through small setter methods.
 */
package tech.belvizo.semester.profile.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.firebase.auth.AuthManager
import tech.belvizo.semester.firebase.storage.DownloadState
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.universities.domain.usecases.UniversityManager
import tech.belvizo.semester.utils.loadData

class EditProfileViewModel(
    private val userManager: UserManager,
    private val courseManager: CourseManager,
    private val universityManager: UniversityManager,
    private val authManager: AuthManager,
    private val storage: FirebaseStorageManager

    ) : ViewModel() {
    /**
     * Only this class writes the state; the screen sees the read-only uiState.
     */
    private val mUiState = MutableStateFlow(EditProfileUIState())
    val uiState = mUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // On failure only the error text is set, so user keeps its value from the initial
            // EditProfileUIState.
            userManager.fetchUser().onSuccess {
                updateState(
                    user = it
                )
            }.onFailure { updateState(error = "User not found") }
        }
    }

    /**
     * loading is set just before the call and cleared on both outcomes. On success the first and
     * last names are taken from data with toString and copied into the auth manager's user.
     */
    private suspend fun updateData(data: Map<String, Any>) = loadData(
        call = {
            updateState { it.copy(loading = true) }
            userManager.updateUser(data)
        }, onError = {
            updateState { it.copy(loading = false, error = "Something went wrong") }
        }, onSuccess = {
            // Update user data in authentication instance.
            authManager.updateUserData(
                User(
                    firstName = data["firstName"].toString(),
                    lastName = data["lastName"].toString()
                )
            )
            updateState { it.copy(loading = false, updatedData = true) }
        }
    )

    /**
     * Collects the upload flow until it ends, mapping each emission to state. Failed sets only
     * error and leaves loading untouched.
     */
    private suspend fun uploadPhoto(uri: Uri) = storage.uploadUserProfilePhoto(uri).collect { state ->
        when (state) {
            is DownloadState.Completed -> {
                // The stored photo URL is written before the progress counters are reset.
                userManager.updateUser(
                    mapOf("profilePhoto" to state.url)
                )
                // Both counters go back to Long.MIN_VALUE once the upload completes.
                mUiState.value = mUiState.value.copy(
                    uploadedBytes = Long.MIN_VALUE,
                    totalToUpload = Long.MIN_VALUE
                )
            }

            is DownloadState.Downloading -> {
                mUiState.value = mUiState.value.copy(
                    uploadedBytes = state.progress,
                    totalToUpload = state.total
                )
            }

            is DownloadState.Failed -> {
                mUiState.value = mUiState.value.copy(error = state.message)
            }
        }
    }


    /**
     * If the user has no enrollment, the safe-call copy yields null and the error branch runs. The
     * result of updateUser is not checked, so endJoinCourse is set after any call that returns.
     */
    fun changeStudyYear(year: String, period: String) = viewModelScope.launch {
        updateState(isJoiningCourse = true)
        val enrollment = mUiState.value.user.enrollment?.copy(
            currentYear = year, academicPeriod = period
        )
        if (enrollment != null) {
            userManager.updateUser(mapOf("enrollment" to enrollment))
            updateState(isJoiningCourse = false, endJoinCourse = true)
        } else {
            updateState(
                error = "User has no course",
                isJoiningCourse = false
            )
        }
    }

    /**
     * These toggles let the screen clear a one-shot flag after acting on it, so the flag does not
     * fire again on the next collection.
     */
    fun endJoinCourse() {
        updateState(endJoinCourse = false)
    }

    fun endYearAndSemesterSelection() {
        updateState(startYearAndSemesterSelection = false)
    }

    fun startYearAndSemesterSelection() {
        updateState(startYearAndSemesterSelection = true)
    }

    fun updateUserInfo(data: Map<String, Any>, uri: Uri?) {
        // loading is set synchronously, before the coroutine starts, so the screen sees it at
        // once.
        mUiState.value = mUiState.value.copy(loading = true)
        viewModelScope.launch {
            // Photo upload and data update run as concurrent child coroutines.
            if (uri != null) {
                launch { uploadPhoto(uri) }
            }
            // updateData clears loading when it finishes, even if the photo upload is still
            // running.
            launch { updateData(data) }
        }
    }

    /**
     * Defaults read the current state at call time, so updateState(error = "x") keeps every other
     * field. Reading and writing are separate steps, unlike the update-based overload below.
     */
    fun updateState(
        loading: Boolean = mUiState.value.loading,
        user: User = mUiState.value.user,
        uploadedBytes: Long = mUiState.value.uploadedBytes,
        totalToUpload: Long = mUiState.value.totalToUpload,
        error: String = mUiState.value.error,
        updatedData: Boolean = mUiState.value.updatedData,
        startYearAndSemesterSelection: Boolean = mUiState.value.startYearAndSemesterSelection,
        isJoiningCourse: Boolean = mUiState.value.isJoiningCourse,
        endJoinCourse: Boolean = mUiState.value.endJoinCourse
    ) {
        mUiState.value = mUiState.value.copy(
            loading = loading,
            user = user,
            uploadedBytes = uploadedBytes,
            totalToUpload = totalToUpload,
            error = error,
            updatedData = updatedData,
            startYearAndSemesterSelection = startYearAndSemesterSelection,
            isJoiningCourse = isJoiningCourse,
            endJoinCourse = endJoinCourse
        )
    }

    fun updateState(update: (EditProfileUIState) -> EditProfileUIState) {
        // update re-applies the function if another writer changed the value in between, so
        // concurrent edits are not lost.
        mUiState.update { update(it) }
    }
}
