/*
 * Loads one rewarded interstitial ad and sends its load and full-screen results to the caller's
 * onFailed, onDismissed and onLoaded callbacks. The SDK load runs only after ad setup and only
 * when the user is neither subscribed nor new. On success the ad gets its full-screen callback
 * before onLoaded sees it. Each full-screen event then either creates an analytics event or calls
 * back the caller.
 */
package tech.belvizo.semester.monetization.domain.usecases

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import tech.belvizo.semester.core.data.models.isNew
import tech.belvizo.semester.core.data.models.isSubscribed
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.llm.SemesterAI

class LoadRewardedInterstitialAdsUseCase {
    /**
     * Result delivery is asynchronous, and ineligible users get no callback. A caller that waits
     * for onLoaded or onFailed must allow for that case.
     */
    suspend operator fun invoke(
        context: Context,
        adId: String = "ca-app-pub-3940256099942544/5354046379",
        onFailed: () -> Unit,
        onDismissed: () -> Unit,
        onLoaded: (RewardedInterstitialAd) -> Unit,
    ) {
        // Precedes the eligibility check, so it runs on every invoke, whatever the user's status.
        SemesterAI.initializeAds(context)
        // Ads are only loaded for users who are neither subscribed nor new
        if (!SemesterAI.user.isSubscribed() && !SemesterAI.user.isNew()) {
            RewardedInterstitialAd.load(
                context,
                adId,
                AdRequest.Builder().build(),
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // The error details are not passed on, and onFailed takes no arguments.
                        onFailed.invoke()
                    }

                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        AnalyticsEvent(context, "ad_rewarded_loaded")
                        // Must be set before onLoaded runs, because a caller that shows the ad at
                        // once would otherwise miss the dismiss and show-failure callbacks.
                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                AnalyticsEvent(context, "ad_rewarded_clicked")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                // The place to resume the caller's flow once the user closes the
                                // ad.
                                onDismissed.invoke()
                            }

                            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                                // Can fire for an ad already given to onLoaded, so onFailed may
                                // follow onLoaded.
                                onFailed.invoke()
                            }

                            override fun onAdImpression() {
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Created when the ad appears on screen.
                                AnalyticsEvent(context, "ad_rewarded_shown")
                            }
                        }
                        onLoaded.invoke(ad)
                    }
                },
            )
        }
    }
}
