package tech.belvizo.semester.document.domain.usecases

import com.google.firebase.firestore.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.document.domain.repositories.CloudDocumentsRepository
import tech.belvizo.semester.document.domain.repositories.RecentNotesRepository
import java.util.concurrent.atomic.AtomicBoolean

class RecentNotesManager(
    private val recentsRepository: RecentNotesRepository,
    private val cloudDocumentsRepository: CloudDocumentsRepository
) {
    private val recents = mutableListOf<RecentDocument>()

    private val recentClassNotes = mutableListOf<CloudDocument>()

    /** Indicates whether to reload recents or not. */
    private val shouldReload = AtomicBoolean(false)

    /** Indicates whether a coroutine is currently getting recents documents or not */
    private val gettingRecentNotes = AtomicBoolean(false)

    suspend fun addToListField(id: String, field: String, value: Any) {
        shouldReload.set(true)
        // The entry is re-read after the write. If that read fails, the entry is absent from the
        // cache until the next reload.
        recents.firstOrNull { it.id == id }?.let { recents.remove(it) }
        recentsRepository.addToListField(id, field, value)
        recentsRepository.getById(id).getOrNull()?.let { recents.add(it) }
    }

    /**
     * The cache is not touched here. The flag makes the next getAll refetch.
     */
    suspend fun create(item: RecentDocument) {
        shouldReload.set(true)
        recentsRepository.add(item.id, item)
    }

    suspend fun delete(id: String) {
        shouldReload.set(true)
        recentsRepository.delete(id)
    }

    suspend fun getAll(reload: Boolean = false): Result<List<RecentDocument>> {
        // Serves the cache unless a reload is forced, the cache is empty, or a write or a cache
        // miss in getById has set shouldReload. getAndSet clears the flag only when it is reached, so a forced reload
        // leaves it set.
        if (!reload && recents.isNotEmpty() && !shouldReload.getAndSet(false)) return Result.success(recents.toList())
        else {
            val result = recentsRepository.getAll(
                limit = 14,
                orderBy = "lastAccess",
                direction = Query.Direction.DESCENDING
            )
            // The cache is replaced by the newest entries only on success, keeping entries with
            // non-empty titles, and the caller gets a copy. On failure the old entries stay.
            return result.mapCatching { notes ->
                val filtered = notes.filter { it.title.isNotEmpty() }
                recents.clear()
                recents.addAll(filtered)
                recents.toList()
            }
        }
    }

    suspend fun getById(id: String): Result<RecentDocument> {
        recents.firstOrNull { it.id == id }?.let { return Result.success(it) }

        val result = recentsRepository.getById(id)
        return result.mapCatching { recentNote ->
            shouldReload.set(true)
            recents.add(recentNote)
            recentNote
        }
    }

    suspend fun getClassNotes(recentDocuments: List<RecentDocument>): List<CloudDocument> {
        // Only one coroutine fetches at a time. Concurrent callers get a snapshot of what has been
        // gathered so far.
        if (gettingRecentNotes.getAndSet(true)) return synchronized(recentClassNotes) { recentClassNotes.toList() }

        try {
            withContext(Dispatchers.IO) {
                recentDocuments
                    .filter { it.title.isNotEmpty() }
                    .filter { recentDocument -> recentClassNotes.none { it.id == recentDocument.id } }
                    .map { async { cloudDocumentsRepository.getById(it.id).getOrNull() } }
                    .awaitAll()
                    .filterNotNull()
                    .let { synchronized(recentClassNotes) { recentClassNotes.addAll(it) } }
            }
        } finally {
            gettingRecentNotes.getAndSet(false)
        }
        return synchronized(recentClassNotes) { recentClassNotes.toList() }
    }

    suspend fun update(id: String, updates: Map<String, Any>) {
        shouldReload.set(true)
        if(recents.isNotEmpty()) recents.firstOrNull { it.id == id }?.let { recents.remove(it) }

        recentsRepository.update(id, updates)
        recentsRepository.getById(id).getOrNull()?.let { recents.add(it) }
    }
}
