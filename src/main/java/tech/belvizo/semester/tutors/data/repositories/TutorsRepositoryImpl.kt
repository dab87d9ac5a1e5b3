/*
 * Loads tutors from Firestore and keeps them in an in-memory cache, ordered by usage counts from
 * TutorUsageRepository. fetchTutors reads the tutors collection and the usages at the same time,
 * puts used tutors first by descending count, and then replaces the cache. getTutors returns a
 * copy of the cache, or fetches when the cache is empty. getTutor tries the cache and then a
 * single document. incrementUsage bumps the Firestore field and the usage repository, then
 * refetches the list.
 */
package tech.belvizo.semester.tutors.data.repositories

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tech.belvizo.semester.firebase.fire_store.FireStoreCollection
import tech.belvizo.semester.firebase.fire_store.FireStoreDocument
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.tutors.domain.repositories.TutorUsageRepository
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository

class TutorsRepositoryImpl(
    private val tutorUsageRepo: TutorUsageRepository,
) : TutorsRepository {

    /**
     * The collection path and each document path share the "tutors" prefix, so TutorDocument(id)
     * addresses a document inside TutorsCollection.
     */
    object TutorsCollection : FireStoreCollection("tutors")
    class TutorDocument(id: String) : FireStoreDocument("tutors/$id")

    /**
     * In-memory cache, most-used tutors first; every access in this class synchronizes on the list
     * itself.
     */
    private val tutors = mutableListOf<Tutor>()
    private val fsManager by lazy { FirestoreManager() }

    private suspend fun fetchTutors(): List<Tutor> {
        return withContext(Dispatchers.IO) {
            val tutorsTask = async {
                // With no ordering field the collection is read without limit or ordering
                val orderBy = ""
                val query = fsManager.fireStore.collection(TutorsCollection.path)
                val docResponse: QuerySnapshot? = (
                    if (orderBy.isNotEmpty()) {
                        query.limit(35L).orderBy(orderBy, Query.Direction.ASCENDING)
                    } else {
                        query
                    }
                ).get().await()
                return@async docResponse?.toObjects(Tutor::class.java) ?: emptyList()
            }

            // Usages load while the collection is being read, and both run on the IO dispatcher.
            val tutorUsageTask = async {
                tutorUsageRepo.getUsages()
            }

            val allTutors = tutorsTask.await()
            val tutorUsages = tutorUsageTask.await()

            // Example: usages A=5 and B=9 with tutors [A, B, C] give [B, A]. Usages whose tutor id
            // has no matching tutor are dropped.
            val sortedTutors = tutorUsages
                .sortedByDescending { it.timesUsed }
                .mapNotNull { usage -> allTutors.firstOrNull { it.id == usage.tutorId } }

            // The list is built fresh and then replaces the cache in one step, so a list returned
            // earlier by getTutors is never changed under its reader.
            val ordered = sortedTutors.toMutableList()
            // Tutors with no usage follow in collection order, so the example ends as [B, A, C].
            allTutors.forEach { tutor ->
                if (!ordered.contains(tutor)) {
                    ordered.add(tutor)
                }
            }
            synchronized(tutors) {
                tutors.clear()
                tutors.addAll(ordered)
            }

            return@withContext ordered
        }
    }


    override suspend fun getTutor(id: String): Tutor? {
        synchronized(tutors) { tutors.find { it.id == id } }?.let { return it }

        val tutorDocument = fsManager.fireStore.document(TutorDocument(id).path)

        // Any failure, including a missing document, yields null rather than throwing.
        val tutor = runCatching {
            (tutorDocument.get().await().toObject(Tutor::class.java) ?: throw Exception("Document not found"))
        }.getOrNull()

        // Cached only once the full list is loaded, so getTutors still fetches while it is empty.
        if (tutor != null) {
            synchronized(tutors) { if (tutors.isNotEmpty()) tutors.add(tutor) }
        }

        return tutor
    }

    override suspend fun getTutors(): List<Tutor> {
        // The copy is taken under the lock, so callers never hold the live cache.
        val cached = synchronized(tutors) { tutors.toList() }
        if (cached.isEmpty()) {
            return fetchTutors()
        }

        return cached
    }

    override suspend fun incrementUsage(id: String) {
        // The lookup fills the cache first when it is empty. Unknown ids are ignored.
        if (getTutors().none { it.id == id }) return

        fsManager.updateDocument(
            TutorDocument(id),
            mapOf("timesUsed" to FieldValue.increment(1L))
        )

        tutorUsageRepo.incrementUsage(id)
        // Refetching reorders the cache by the updated counts.
        fetchTutors()
    }
}
