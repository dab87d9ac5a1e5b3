/*
 * Loads one interstitial ad and connects its full-screen events to three caller callbacks and to
 * analytics events. Control runs from ad setup, through the user check, into the asynchronous SDK
 * load. The load callback attaches a full-screen callback to the ad before passing it to onLoaded,
 * so the caller only has to show it. Apart from the SemesterAI state it reads, nothing is shared
 * between calls.
 */
package tech.belvizo.semester.monetization.domain.usecases

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import tech.belvizo.semester.core.data.models.isNew
import tech.belvizo.semester.core.data.models.isSubscribed
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.llm.SemesterAI

/**
 * Has no fields, so each invoke call makes its own load request whenever the user check passes.
 */
class LoadInterstitialAdUseCase {
    /**
     * Returns once the load is requested, not when it finishes, and results arrive later through
     * the callbacks. For subscribed or new users no callback runs at all, so callers must not wait
     * for one.
     */
    suspend operator fun invoke(
        context: Context,
        adId: String = "ca-app-pub-3940256099942544/1033173712",
        onFailed: () -> Unit,
        onShown: () -> Unit,
        onLoaded: (InterstitialAd) -> Unit,
    ) {
        // Runs before the user check, so ad setup happens even for users who are never shown an
        // ad.
        SemesterAI.initializeAds(context)
        // Ads are only loaded for users who are neither subscribed nor new
        if (!SemesterAI.user.isSubscribed() && !SemesterAI.user.isNew()) {
            (InterstitialAd.load(
                context,
                adId,
                AdRequest
                    .Builder()
                    .build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Load failures share onFailed with show failures, so onFailed alone does
                        // not tell which stage failed.
                        onFailed.invoke()
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        AnalyticsEvent(context, "ad_rewarded_loaded")

                        // Set before onLoaded hands the ad out, so the events of a show started
                        // inside onLoaded are not missed.
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // Fires when the user closes the ad, not when it appears; its
                                    // appearance only creates the analytics event below.
                                    onShown.invoke()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Can follow an earlier onLoaded for the same ad, so the
                                    // caller may get both callbacks.
                                    onFailed.invoke()
                                }

                                override fun onAdImpression() {
                                }

                                override fun onAdShowedFullScreenContent() {
                                    AnalyticsEvent(context, "ad_rewarded_shown")
                                }

                                override fun onAdClicked() {
                                    AnalyticsEvent(context, "ad_rewarded_clicked")
                                }
                            }
                        onLoaded.invoke(interstitialAd)
                    }
                },
            ))
        }
    }
}
