/*
 * Uploads, downloads and lists files under one Firebase Storage reference, resolving every path as
 * a child of it. The suspending calls await Firebase tasks, and most of them report errors through
 * Result. The streaming upload instead pushes progress and its outcome into a StateFlow from task
 * listeners. The profile-photo upload reads the current user from the provider on each call.
 */
package tech.belvizo.semester.firebase.storage

import android.net.Uri
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class FirebaseStorageManager(
    private val storage: StorageReference,
    private val user: () -> FirebaseUser?,
) {
    /**
     * runCatching returns any error from resolving or writing the file as a failure.
     */
    suspend fun downloadToFile(reference: String, file: Uri): Result<FileDownloadTask.TaskSnapshot> = runCatching {
        val childRef = storage.child(reference)
        childRef.getFile(file).await()
    }

    suspend fun getFolderContents(path: String): List<String> {
        val folder = storage.child(path)
        // Start one download-URL request per item; they are awaited together below
        val urlsTasks = withContext(Dispatchers.IO) {
            val listResult = folder.listAll().await()
            listResult?.items?.map { item ->
                async { item.downloadUrl.await() }
            }
        }
        // Async children started inside withContext finish before it returns, so awaitAll only
        // gathers results; a failed listing or URL lookup is thrown to the caller.
        return urlsTasks?.awaitAll()?.mapNotNull { it?.toString() } ?: emptyList()
    }

    suspend fun uploadFile(uri: Uri, reference: StoragePath): Result<Uri> = runCatching {
        val ref = storage.child(reference.path)
        val uploadSnapshot = ref.putFile(uri).await()
        // A failed upload already throws from await, which runCatching catches; on success a
        // second request fetches the download URL.
        if (uploadSnapshot.task.isSuccessful) {
            ref.downloadUrl.await()
        } else {
            throw Exception("Failed To Upload")
        }
    }

    fun uploadFileStreaming(uri: Uri, reference: StoragePath): Flow<DownloadState> {
        // The upload starts when this method runs, not on collection; the StateFlow keeps only the
        // latest state and never completes, so collectors may skip progress steps and must stop on
        // Completed or Failed.
        val resultFlow = MutableStateFlow<DownloadState>(DownloadState.Downloading())
        val ref = storage.child(reference.path)
        val uploadTask = ref.putFile(uri)
        uploadTask
            .addOnProgressListener { snapshot ->
                resultFlow.value = DownloadState.Downloading(
                    progress = snapshot.bytesTransferred,
                    total = snapshot.totalByteCount
                )
            }
            .addOnSuccessListener {
                // Completed is set only after this separate URL request succeeds.
                ref.downloadUrl
                    .addOnSuccessListener { downloadedUri ->
                        if (downloadedUri != null) resultFlow.value =
                            DownloadState.Completed("$downloadedUri")
                        else resultFlow.value =
                            DownloadState.Failed("Couldn't get a Url to the image, Please try again ")
                    }
                    .addOnFailureListener { error ->
                        resultFlow.value =
                            DownloadState.Failed(
                                error.message
                                    ?: "Something went wrong. please try again later"
                            )
                    }
            }
            .addOnFailureListener { e ->
                resultFlow.value = DownloadState.Failed(
                    e.message ?: "Something went wrong. please try again later"
                )
            }
        return resultFlow
    }

    /**
     * With no signed-in user, a one-item flow holding Failed is returned and nothing is uploaded.
     */
    fun uploadUserProfilePhoto(uri: Uri): Flow<DownloadState> = user()?.let { user ->
        uploadFileStreaming(
            uri, UserProfilePhotos(user.uid)
        )
    } ?: flow {
        emit(DownloadState.Failed("User is not authenticated"))
    }

    /**
     * Same as the StoragePath overload, but takes a raw child path.
     */
    suspend fun uploadFile(uri: Uri, path: String): Result<Uri> = runCatching {
        val ref = storage.child(path)
        val uploadSnapshot = ref.putFile(uri).await()
        if (uploadSnapshot.task.isSuccessful) {
            ref.downloadUrl.await()
        } else {
            throw Exception("Failed To Upload")
        }
    }

}
