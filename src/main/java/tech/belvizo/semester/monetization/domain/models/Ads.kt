/*
 * Holds one string per ad placement, grouped by format (interstitial, rewarded, native, banner)
 * across the chat, dashboard, PDF, notes, camera and game screens.
 */
package tech.belvizo.semester.monetization.domain.models

/**
 * Every field has a default, so Kotlin on the JVM also generates a parameterless constructor.
 */
data class Ads(
    val chatScreenInterstitialAd: String = "",
    val rewardedInterstitialAd: String = "",
    val rewardedAd: String = "",
    val dashboardNativeAd: String = "",
    val gameBannerAd:String = "",
    val onDevicePdfsNativeAd: String = "",
    val notesListNativeAd: String = "",
    val chatListNativeAd: String = "",
    val pdfScreenBannerAd: String = "",
    val gameEndInterstitialAd:String = "",
    val gameLivesRewardedAd:String = "",
    val gameTimeRewardedAd:String = "",
    val pdfScreenChatInterstitialAd:String = "",
    val cameraScreenInterstitialAd : String = "",
    val pdfLessonInterstitialAd:String = "",
)
