/*
 * Holds application-wide configuration as one immutable, serializable value: API keys, ad unit
 * identifiers, reward, quota and limit numbers, and nested configuration objects, each with a
 * default so a bare AppSettings() is already usable.
 */
package tech.belvizo.semester.core.domain.models

import kotlinx.serialization.Serializable
import tech.belvizo.semester.core.data.algolia.AlgoliaConfig
import tech.belvizo.semester.tts.data.cartesia.models.CartesiaHeaders

/**
 * Because every property has a default, kotlinx.serialization can decode input that omits any key.
 * For example, a payload without messagesBeforeAd yields 4. All properties are val, so changed
 * settings are made with copy rather than by mutation.
 */
@Serializable
data class AppSettings(
    val instructions: String = "",
    val openaiApiKey: String = "",
    val replicateApiKey: String = "",
    val youtubeApiKey: String = "",
    val geminiApiKey: String = "",
    val pexelsApiKey: String = "",
    val messagesBeforeAd:Int = 4,
    val banners: Banners = Banners(),
    val documentMaxTokens: Int = 1500,
    val documentMaxPages: Int = 8,
    val newUserCoinReward: Int = 20,
    val shopAdReward: Int = 2,
    val presentationAdInterval: Float = 1f,
    val freeDailyTokens: Int = 2,
    val beta: BetaFeatures = BetaFeatures(),
    val dailyQuotas: DailyQuotas = DailyQuotas(),
    val algoliaConfig: AlgoliaConfig = AlgoliaConfig(),
    val products: List<String> = emptyList(),
    val marketingSources: List<String> = emptyList(),
    val subscriptions: List<String> = emptyList(),
    val rewardedInterstitialAd: String = "",
    val rewardedAd: String = "",
    val subscriptionCoinReward: Int = 400,
    val interactionsPerCoin: Int = 5,

    val dashboardNativeAd: String = "",
    val onDevicePdfsNativeAd: String = "",
    val cartesiaHeaders: CartesiaHeaders = CartesiaHeaders(),
    val notesListNativeAd: String = "",
    val chatListNativeAd: String = "",
    val pdfScreenBannerAd: String = "",
    val systemMessage: String = "",
)
