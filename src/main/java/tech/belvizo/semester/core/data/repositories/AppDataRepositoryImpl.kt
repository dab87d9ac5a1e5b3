/*
 * Reads app settings from one Firestore document and adds AI usage records to a collection, both
 * through the injected FirestoreManager. Settings come from TutorSettingsDocument's path, and
 * usage records go to AppAiUsageCollection under their own id.
 */
package tech.belvizo.semester.core.data.repositories

import com.google.firebase.firestore.DocumentReference
import kotlinx.coroutines.tasks.await
import tech.belvizo.semester.core.domain.models.AppAiUsage
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.core.domain.repositories.AppDataRepository
import tech.belvizo.semester.firebase.fire_store.FireStoreDocument
import tech.belvizo.semester.firebase.fire_store.FirestoreManager

class AppDataRepositoryImpl(private val fsManager: FirestoreManager): AppDataRepository  {


    override suspend fun getSemesterAppSettings(): Result<AppSettings> {
        val document: FireStoreDocument = TutorSettingsDocument
        val reference: DocumentReference = fsManager.fireStore.document(document.path)
        // runCatching turns a failed fetch, a mapping error or a missing document (toObject gives
        // null) into Result.failure instead of throwing.
        return runCatching {
            reference.get().await().toObject(AppSettings::class.java)
                ?: throw Exception("Document not found")
        }
    }

    override suspend fun addAiUsage(appAiUsage: AppAiUsage) {
       fsManager.addToCollection(AppAiUsageCollection, appAiUsage, appAiUsage.id)
    }
}
