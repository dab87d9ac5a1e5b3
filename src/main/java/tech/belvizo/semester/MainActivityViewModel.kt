/*
 * Holds the activity's settings in Compose state and, on creation, starts three independent
 * coroutines in viewModelScope: dark-mode mirroring, a version check and Lottie pre-downloading,
 * which run with no ordering between them.
 */
package tech.belvizo.semester

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.repositories.DataStoreRepository
import tech.belvizo.semester.core.data.repositories.UserPreferenceKeys
import tech.belvizo.semester.core.domain.models.UserAppSettings
import tech.belvizo.semester.core.domain.repositories.UserRepository
import tech.belvizo.semester.core.domain.usecases.PreDownloadLottiesUseCase

class MainActivityViewModel (
    private val context: Application,
    private val dataStore: DataStoreRepository,
    private val userRepository: UserRepository,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * Only this class writes it, and readers recompose whenever a new copy is assigned.
     */
    var appState by mutableStateOf(UserAppSettings())
        private set

    init {
        viewModelScope.launch {
            // Collection lasts until the ViewModel is cleared, and copy keeps the other settings
            // unchanged.
            dataStore.darkMode.collect {
                appState = appState.copy(darkMode = it)
            }
        }
        viewModelScope.launch {
            appVersionCheck()
        }
        viewModelScope.launch {
            preDownloadFiles()
        }
    }

    private suspend fun preDownloadFiles(){
        PreDownloadLottiesUseCase(context)
    }

    // Stores the current version and reports it to the user profile only when it changed
    suspend fun appVersionCheck() {
        val lastKnownVersion = dataStoreRepository.getData(UserPreferenceKeys.LAST_KNOWN_APP_VERSION) ?: ""
        if(lastKnownVersion == "3.3.3") return
        // Saving comes before the profile update, so if updateUser throws, the version is already
        // stored and later launches return early without reporting again.
        dataStoreRepository.saveData(UserPreferenceKeys.LAST_KNOWN_APP_VERSION, "3.3.3")
        userRepository.updateUser(mapOf("appVersion" to "3.3.3"))
    }
}
