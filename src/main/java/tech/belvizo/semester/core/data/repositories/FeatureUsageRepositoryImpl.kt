/*
 * Stores and queries per-user feature usage records in a featureUsage subcollection under the
 * signed-in user's document. Each public method gets a fresh generic AppRepositoryFirestoreImpl
 * from getAppRepo, which waits for sign-in. If getAppRepo returns null, the method returns a "User
 * not logged in" failure.
 */
package tech.belvizo.semester.core.data.repositories

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Query
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.data.models.FeatureUsage
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.core.domain.repositories.FeatureUsageRepository
import tech.belvizo.semester.firebase.fire_store.FireStoreCollection
import tech.belvizo.semester.firebase.fire_store.UsersCollection
import tech.belvizo.semester.utils.Constants
import tech.belvizo.semester.utils.Utils

class FeatureUsageRepositoryImpl() : FeatureUsageRepository {
    private suspend fun getAppRepo(): AppRepository<FeatureUsage>? {

        // Wait until a signed-in user is available
        Utils.waitHereIf { FirebaseAuth.getInstance().currentUser?.uid == null }

        // The uid is read and checked again after the wait, and null is returned if it is still
        // missing.
        val userId = FirebaseAuth.getInstance().currentUser?.uid
        if (userId == null) {
            return null
        }
        val featureUsageCollection = object : FireStoreCollection("${UsersCollection.path}/$userId/featureUsage") {}
        return  AppRepositoryFirestoreImpl(featureUsageCollection,FeatureUsage::class)

    }


    override suspend fun add(featureUsage: FeatureUsage): Result<Void> {
        return  getAppRepo()?.add(featureUsage.id, featureUsage)
            ?: Result.failure(Exception("User not logged in"))
    }

    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        direction: Query.Direction
    ): Result<List<FeatureUsage>> {

        return  getAppRepo()?.getAll(
            limit,
            startAfter,
            "lastUsed",
            direction
        ) ?: Result.failure(Exception("User not logged in"))

    }

    /**
     * With a feature name, this fetches all records for that feature, newest first. Without one,
     * it fetches records whose lastUsed is after the cutoff. Both results then go through the same
     * 24-hour filter below.
     */
    override suspend fun getTodaysUsage(featureName: FeatureUsage.FeatureName?): Result<List<FeatureUsage>> {

        Utils.waitHereIf(length = 1000) {FirebaseAuth.getInstance().currentUser?.uid == null}

        val repo = getAppRepo() ?: return Result.failure(Exception("User not logged in"))
        val items = if (featureName != null) {

            repo.getItemsWhereEquals(
                filters = mapOf(
                   "featureName" to featureName
                ),
                orderBy = "lastUsed",
                direction = Query.Direction.DESCENDING
            )
        }else{
            // Cutoff is Constants.ONE_DAY (86,400,000 ms) before now.
            repo.getItemsWhereGreaterThan(
                filters = mapOf(
                    "lastUsed" to System.currentTimeMillis() - Constants.ONE_DAY
                )
            )
        }
        // A failed query is returned unchanged, before getOrThrow could throw.
        if (items.isFailure) return items
        // Keep only entries used within the last 24 hours
        return Result.success(items.getOrThrow().filter {
            // Example: at now = 100,000,000 ms the cutoff is 13,600,000 ms, so an entry with
            // lastUsed exactly 13,600,000 is dropped because the comparison is strict.
            it.lastUsed > System.currentTimeMillis() - Constants.ONE_DAY
        })


    }
}
