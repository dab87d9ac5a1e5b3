/*
 * Holds a rewardable item, its coin payout, and usage counted against a quota, defaulting to the
 * shop rewarded-ad feature.
 */
package tech.belvizo.semester.monetization.data.models

import tech.belvizo.semester.core.data.models.FeatureUsage

data class RewardItem(
    val id: String = "",
    val name: String = "",
    val featureName: FeatureUsage.FeatureName =
        FeatureUsage.FeatureName.SHOP_REWARDED_AD,
    val coins: Int = 0,
    val usage: Int = 0,
    val quota: Int = 0,
)
