/*
 * Typed Jetpack DataStore preference keys, each tied to one value type (string, boolean, long or
 * int), so a read or write must use that type; the quoted string is the name stored on disk.
 */
package tech.belvizo.semester.core.data.repositories

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object UserPreferenceKeys {
    /**
     * Stored names often differ from the property names, and renaming a quoted string leaves
     * values saved under the old name unreachable.
     */
    val PDF_FOLDER_URIS = stringPreferencesKey("UrisToFoldersContainingPdfs")
    val SYSTEM_DARK_MODE = booleanPreferencesKey("SYSTEM_DARK_MODE")
    val STORAGE_BANNER_LAST_SHOW_TIMES =
        longPreferencesKey("lastTimeTheStorageBannerWasShownOnTheDashBoard")
    val STORAGE_BANNER_SHOW_TIMES =
        intPreferencesKey("timesTheStorageBannerIsShownOnTheDashBoard")
    val SAVED_QUESTIONS = stringPreferencesKey("chat_screen_saved_questions")
    val LAST_KNOWN_APP_VERSION = stringPreferencesKey("lastKnownAppVersion")
    val USER_PREFERENCE_TOPICS = stringPreferencesKey("userPreferenceTopics")
    val HAS_USER_RATED = booleanPreferencesKey("hasUserRated")
}
