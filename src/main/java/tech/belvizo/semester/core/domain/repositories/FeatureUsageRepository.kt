/*
 * Declares how FeatureUsage records are added and read: paging through all of them by limit,
 * cursor and direction, and fetching today's entries with a nullable FeatureName argument.
 */
package tech.belvizo.semester.core.domain.repositories

import com.google.firebase.firestore.Query
import tech.belvizo.semester.core.data.models.FeatureUsage

interface FeatureUsageRepository {
    suspend fun add(featureUsage: FeatureUsage): Result<Void>
    suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        direction: Query.Direction
    ): Result<List<FeatureUsage>>

    suspend fun getTodaysUsage(
        featureName: FeatureUsage.FeatureName?
    ): Result<List<FeatureUsage>>
}
