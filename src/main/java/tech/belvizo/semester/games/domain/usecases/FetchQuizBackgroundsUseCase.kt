/*
 * Supplies the quiz loading image list. When the task manager's daily check passes, it reads a
 * remote storage folder and caches the result as JSON in the data store. Otherwise it decodes that
 * cached copy.
 */
package tech.belvizo.semester.games.domain.usecases

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import tech.belvizo.semester.core.data.repositories.DataStoreRepository
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.utils.RecurrentTasksManager

class FetchQuizBackgroundsUseCase(
    private val storage: FirebaseStorageManager,
    private val tasksManager: RecurrentTasksManager,
    private val dataStoreRepo: DataStoreRepository
) {
    suspend fun getQuizLoadingImages(): List<String> {
        // Names the task for the daily check only; the cached list lives under a separate data
        // store key.
        val key ="getQuizLoadingImages"
        // When this returns false the remote folder is not read and the cached list is returned
        // instead.
        if (!tasksManager.shouldExecuteDaily(key)) {
            // Serve the cached list stored in the data store
            val saved = dataStoreRepo.getData(stringPreferencesKey("quizLoadingImages"))
            return if (saved != null) {
                 // A stored string that still fails to parse makes decoding throw out of this
                 // suspend function.
                 Json {
                     ignoreUnknownKeys = true
                     isLenient = true
                 }.decodeFromString<List<String>>(saved)
            } else {
                // With nothing cached yet, the result is an empty list.
                emptyList()
            }
        } else  {
            val folder = "/Assets/images/loadingImages"
            val imageUrls = storage.getFolderContents(folder)
            val imageUrlsJson = Json.encodeToString(imageUrls)
            // Written under the key the cached branch reads, so later calls return this list.
            dataStoreRepo.saveData(stringPreferencesKey("quizLoadingImages"), imageUrlsJson)
            return  imageUrls
        }
    }
}
