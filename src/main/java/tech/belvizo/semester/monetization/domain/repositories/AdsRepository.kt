/*
 * Declares a suspending source for a single Ads value.
 */
package tech.belvizo.semester.monetization.domain.repositories

import tech.belvizo.semester.monetization.domain.models.Ads

interface AdsRepository {
    suspend fun getAds(): Ads
}
