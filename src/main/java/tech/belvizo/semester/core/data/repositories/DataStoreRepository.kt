package tech.belvizo.semester.core.data.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads and writes single values of the "User_Preferences" DataStore. Keys live in
 * [UserPreferenceKeys] or are built by the callers.
 */
class DataStoreRepository(private val datastore: DataStore<Preferences>) {

    /**
     * The stored value, or null when nothing is stored under [key].
     */
    suspend fun <T> getData(key: Preferences.Key<T>): T? = datastore.data.first()[key]

    suspend fun <T> saveData(key: Preferences.Key<T>, value: T) {
        datastore.edit { preferences -> preferences[key] = value }
    }

    /**
     * Emits the stored dark-mode choice and every change to it; dark mode is on until a value is
     * saved, as in UserAppSettings.
     */
    val darkMode: Flow<Boolean> =
        datastore.data.map { preferences -> preferences[UserPreferenceKeys.SYSTEM_DARK_MODE] ?: true }

    @JvmName("darkModeFlow")
    fun getDarkMode(): Flow<Boolean> = darkMode

    suspend fun setDarkMode(isDarkMode: Boolean) = saveData(UserPreferenceKeys.SYSTEM_DARK_MODE, isDarkMode)
}
