/*
 * Publishes user-submitted data updates and records votes on them through a repository, uploading
 * any local images to storage first. addDataUpdate takes one of three paths: a single image, an
 * image list uploaded concurrently, or a plain save. Any thrown error ends up in the returned
 * Result. Voting adds or removes the signed-in user's id in a list field. getDataUpdates fetches
 * the open updates for one entity and groups them by field.
 */
package tech.belvizo.semester.core.domain.usecases

import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.domain.repositories.DataUpdatesRepository
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.firebase.storage.UniversityImages
import tech.belvizo.semester.firebase.storage.UniversityLogos
import tech.belvizo.semester.utils.fileName

class DataUpdateManager(
    private val repo: DataUpdatesRepository,
    private val storage: FirebaseStorageManager,
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
) {
    suspend fun addDataUpdate(dataUpdate: DataUpdate): Result<Void?> = runCatching {
            // If dataUpdate has a local image, upload it and replace with remote URL
        val image = dataUpdate.image
            // A single image takes precedence: when image is set, imageList is saved without
            // uploading any of its items.
            when {
                image != null -> {
                    val file = Uri.parse(image.localPath)
                    val destination = UniversityLogos(dataUpdate.entityId)

                    // A successful upload that returns a null URI counts as a failure, so the
                    // update is never saved without a remote URL.
                    val uri = storage.uploadFile(file, destination).getOrThrow()
                        ?: throw Exception("Image upload failed")
                    val newImage = image.copy(imageUrl = uri.toString())
                    val header = dataUpdate.copy(image = newImage)
                    repo.add(dataUpdate.id, header).getOrThrow()
                }
                dataUpdate.imageList.isNotEmpty() -> {
                    withContext(Dispatchers.IO) {
                        // Upload all images that have no remote URL yet, in parallel
                        val updatedImages = dataUpdate.imageList.map { imageItem ->
                            async {
                                // Items that already have a remote URL are kept unchanged, so a
                                // retry does not upload them again.
                                if (imageItem.imageUrl.isNotEmpty()) return@async imageItem
                                val fileUri = Uri.parse(imageItem.localPath)
                                val destination = UniversityImages(dataUpdate.entityId, fileName(imageItem.localPath))
                                storage.uploadFile(fileUri, destination).getOrThrow()?.let { uri ->
                                    imageItem.copy(imageUrl = uri.toString())
                                } ?: throw Exception("Image upload failed")
                            }
                        }.awaitAll()

                        // awaitAll keeps list order, so updatedImages matches imageList index for
                        // index. If one upload throws, awaitAll rethrows and the save is skipped.
                        repo.add(dataUpdate.id, dataUpdate.copy(imageList = updatedImages)).getOrThrow()
                    }
                } else -> repo.add(dataUpdate.id, dataUpdate).getOrThrow()
            }

    }


    /**
     * With no signed-in user, an empty string is stored as the voter id.
     */
    suspend fun upvoteDataUpdate(id: String) = repo.addToListField(
        id, "upVotes", auth.currentUser?.uid.orEmpty()
    )

    suspend fun downVoteDataUpdate(id: String) = repo.addToListField(
        id, "downVotes", auth.currentUser?.uid.orEmpty()
    )

    suspend fun removeUpVote(reviewId: String) = repo.removeFromListField(
        reviewId, "upVotes", auth.currentUser?.uid.orEmpty()
    )

    suspend fun removeDownVote(reviewId: String) = repo.removeFromListField(
        reviewId, "downVotes", auth.currentUser?.uid.orEmpty()
    )

    /**
     * Only updates that are neither merged nor discarded are fetched, and a repository failure
     * gives an empty list. The ascending sort replaces the descending query order, and groupBy
     * keeps that order inside each field's group. Groups follow each field's earliest update:
     * timestamps A:3, B:1, A:2 become B:1, A:2, A:3.
     */
    suspend fun getDataUpdates(id: String): List<DataUpdate> =
        repo.getItemsWhereEquals(
            mapOf(
                "entityId" to id,
                "merged" to false,
                "discarded" to false
            ), orderBy = "timestamp", direction = Query.Direction.DESCENDING
        ).getOrElse { return emptyList() }.let { updates ->
            runCatching { updates.sortedBy { it.timestamp }
                .groupBy { it.field }
                .values.flatten()
            }.getOrElse { emptyList() }
        }

}
