/*
 * Keeps the signed-in user's tutor usage records from Firestore in a local list and counts how
 * often each tutor is used. getUsages returns the list and fetches from the "tutorUsage"
 * collection only when the list is empty. incrementUsage either creates a record or raises its
 * count, then fetches again so the list matches the server.
 */
package tech.belvizo.semester.tutors.data.repositories

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tech.belvizo.semester.firebase.fire_store.FireStoreCollection
import tech.belvizo.semester.firebase.fire_store.FireStoreDocument
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.tutors.domain.models.TutorUsage
import tech.belvizo.semester.tutors.domain.repositories.TutorUsageRepository
import tech.belvizo.semester.utils.Utils

class TutorUsageRepositoryImpl : TutorUsageRepository {

    /**
     * Shared by all methods and replaced only by fetchUsages. An empty list is treated as not
     * loaded, so a user with no records causes a fetch on every getUsages call.
     */
    private val tutorUsages = mutableListOf<TutorUsage>()

    object TutorUsagesCollection : FireStoreCollection("tutorUsage")

    class TutorUsageDocument(id: String) : FireStoreDocument("tutorUsage/$id")

    private val fsManager by lazy { FirestoreManager() }

    private val auth by lazy { FirebaseAuth.getInstance() }

    private suspend fun fetchUsages(): List<TutorUsage> {
        return withContext(Dispatchers.IO) {
            //wait until authentication
            Utils.waitHereIf { auth.currentUser == null }
            // If no user is present after the wait, the cached list is returned without a query.
            val currentUser = auth.currentUser ?: return@withContext tutorUsages.toList()

            val queryParameters = hashMapOf<String, String>()
            queryParameters["userId"] = currentUser.uid

            val collectionReference = fsManager.fireStore.collection(TutorUsagesCollection.path)
            var query: Query? = null
            for ((key, value) in queryParameters) {
                // The first filter starts the query from the collection and later ones chain onto
                // it. With the one userId filter, query is non-null after the loop.
                query = query?.whereEqualTo(key, value) ?: collectionReference.whereEqualTo(key, value)
            }
            val orderBy = "" to Query.Direction.ASCENDING
            // limit and ordering only apply when an order field is given
            if (orderBy.first.isNotEmpty()) {
                // The order field is empty, so this branch is skipped and results are neither
                // limited nor ordered.
                query = query?.limit(35)?.orderBy(orderBy.first, orderBy.second)
            }
            val snapshot = query?.get()?.await()

            // A missing snapshot gives an empty list, which also empties the cache.
            val usages = snapshot?.toObjects(TutorUsage::class.java) ?: emptyList()
            tutorUsages.clear()
            tutorUsages.addAll(usages)
            usages

        }
    }

    override suspend fun addUsage(tutorUsage: TutorUsage) {
        val document = TutorUsageDocument(tutorUsage.id)

        fsManager.addDocument(document, tutorUsage)
    }

    override suspend fun getUsages(): List<TutorUsage> {
        if (tutorUsages.isEmpty()) {
            //no usages available, fetch
            return fetchUsages()
        }
        return tutorUsages.toList()
    }

    override suspend fun incrementUsage(tutorId: String) {
        // The cached list is searched, filled from the server first if empty.
        var tutorUsage = getUsages().find { it.tutorId == tutorId }
        if (tutorUsage == null) {
            val userId = auth.currentUser?.uid ?: ""
            tutorUsage = TutorUsage(
                tutorId = tutorId,
                userId = userId,
                timesUsed = 1,
            )
            addUsage(tutorUsage)
        } else {
            // The new count comes from the cached value, so it is only as current as the last
            // fetch.
            val document = TutorUsageDocument(tutorUsage.id)
            val data = mapOf(
                "timesUsed" to tutorUsage.timesUsed + 1,
            )
            fsManager.updateDocument(document, data)
        }

        //fetch latest usages from server
        fetchUsages()
    }
}
