/*
 * Records which feature a user last used and when; every field has a default, so a no-argument
 * instance gets a fresh id and the current time.
 */
package tech.belvizo.semester.core.data.models

import tech.belvizo.semester.utils.Utils

data class FeatureUsage(
    val id: String = Utils.autoId(),
    val userId: String = "",
    val featureName: FeatureName = FeatureName.SHOP_REWARDED_AD,
    val lastUsed: Long = System.currentTimeMillis(),
) {

    companion object {
        /**
         * String names matching the featureName and lastUsed properties, for code that refers to
         * those fields by name.
         */
        const val FEATURE_NAME = "featureName"
        const val LAST_USED = "lastUsed"
    }

    enum class FeatureName{
        SHOP_REWARDED_AD,
        SHOP_DAILY_FREE_COINS,
    }
}
