/*
 * Shows a Google Mobile Ads banner for users who are not subscribed and reports its events to
 * analytics. One AdView is remembered across recompositions and shared by three steps: the
 * AndroidView factory sizes it, sets the unit id and starts a load; a disposable effect destroys
 * it when the composable leaves composition; and a launched effect initializes ads and attaches a
 * listener that logs events.
 */
package tech.belvizo.semester.monetization.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import tech.belvizo.semester.core.data.models.isNew
import tech.belvizo.semester.core.data.models.isSubscribed
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.llm.SemesterAI

/**
 * A reusable banner ad view.
 * If the user is subscribed, no ad is displayed.
 */
@Composable
fun BannerAdLayout(
    modifier: Modifier = Modifier,
    adUnitId: String = "ca-app-pub-3940256099942544/9214589741",
) {
    val context = LocalContext.current
    val user = SemesterAI.user

    // Don't show ads to subscribed users
    if (user.isSubscribed()) {
        // Returning before any remember or effect means a subscribed user never gets an AdView, a
        // load or a listener.
        return
    }

    // Remembering the AdView keeps one instance across recompositions, so the factory, the dispose
    // step and the listener all act on the same view.
    val adView = remember { mutableStateOf(AdView(context)) }

    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { _ ->
            adView.value.apply {
                setAdSize(AdSize.BANNER)
                this.setAdUnitId(adUnitId)
                val adRequest = AdRequest.Builder().build()
                this.loadAd(adRequest)
            }
        }
    )

    DisposableEffect(Unit) {
        // With the key Unit this runs only when the composable leaves composition, releasing the
        // AdView.
        onDispose {
            adView.value.destroy()
        }
    }

    LaunchedEffect(Unit) {
        SemesterAI.initializeAds(context)
        // Track ad events only for users who are neither subscribed nor new
        if (!SemesterAI.user.isSubscribed() && !SemesterAI.user.isNew()) {
            adView.value.adListener = object : AdListener() {
                override fun onAdClicked() {
                    AnalyticsEvent(
                        context,
                        "ad_banner_clicked",
                    )
                }

                override fun onAdClosed() {
                    AnalyticsEvent(
                        context,
                        "ad_banner_closed",
                    )
                }

                // A failed load logs no event.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Load failures are ignored.
                }

                override fun onAdImpression() {
                    AnalyticsEvent(
                        context,
                        "ad_banner_impression",
                    )
                }

                override fun onAdLoaded() {
                    AnalyticsEvent(
                        context,
                        "ad_banner_loaded",
                    )
                }

                override fun onAdOpened() {
                    AnalyticsEvent(
                        context,
                        "ad_banner_opened",
                    )
                }
            }
        }
    }
}
