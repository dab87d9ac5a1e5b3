/*
 * Shows a native ad in Compose, reloads it every 90 seconds while the user is neither subscribed
 * nor isNew, and shows a banner when a native load fails. A launched loop builds a fresh AdLoader
 * on each cycle. Its loaded callback replaces the ad held in nativeAd state, which recomposes the
 * AndroidView. That view is inflated and wired by createNativeAdView and gets its text rebound in
 * update. The listener flips the shared loadBannerAd flag, which decides whether BannerAdLayout is
 * composed.
 */
package tech.belvizo.semester.monetization.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.delay
import tech.belvizo.semester.R
import tech.belvizo.semester.core.data.models.isNew
import tech.belvizo.semester.core.data.models.isSubscribed
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.llm.SemesterAI

@Composable
fun NativeBannerAdLayout(
    modifier: Modifier = Modifier,
    nativeBannerAdId: String = "ca-app-pub-3940256099942544/2247696110",
    bannerAdId: String = "ca-app-pub-3940256099942544/9214589741",
) {
    val context = LocalContext.current
    val primaryTextColor = MaterialTheme.colorScheme.onSurface.toArgb()
    // Set to true by onAdFailedToLoad and back to false by onAdLoaded, so the banner shows only
    // after a failed native load with no later success.
    val loadBannerAd = remember { mutableStateOf(false) }
    val nativeAd = remember { mutableStateOf<NativeAd?>(null) }
    val nativeAdView: MutableState<NativeAdView?> = remember { mutableStateOf(null) }
    // Nothing native is composed until the first ad arrives, so createNativeAdView always sees an
    // ad when it first runs here.
    if (nativeAd.value != null) {
        val updatedModifier = modifier.background(MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp), RectangleShape)
        // The factory lambda is remembered per primaryTextColor, so the same lambda is reused
        // across recompositions while the theme colour stays the same.
        val updatedNativeBannerAdLayout = remember(primaryTextColor) {
            { ctx: Context ->
                createNativeAdView(
                    nativeAdView, nativeAd, primaryTextColor, ctx,
                )
            }
        }
        AndroidView(
            factory = updatedNativeBannerAdLayout,
            modifier = updatedModifier,
            update = { view ->
                nativeAd.value?.let { ad ->
                    view.setNativeAd(ad)
                    view.findViewById<TextView>(R.id.primary)?.let { primary ->
                        primary.text = ad.body?.let { body -> if (body.isEmpty()) null else body } ?: ad.headline
                        primary.setTextColor(primaryTextColor)
                    }
                    view.findViewById<TextView>(R.id.card_text)?.text = ad.callToAction
                }
            },
        )
    }

    // Only the ad held at disposal is destroyed here; earlier ads are destroyed as they are
    // replaced in the load callback.
    DisposableEffect(Unit) {
        onDispose {
            nativeAd.value?.destroy()
        }
    }

    LaunchedEffect(key1 = Unit, block = {
        SemesterAI.initializeAds(context)
        while (true) {
            // Checked at the start of each cycle, so a user who becomes subscribed or new stops
            // receiving loads only after the current 90-second wait ends.
            if (SemesterAI.user.isSubscribed() || SemesterAI.user.isNew()) return@LaunchedEffect
            val builder = AdLoader.Builder(context, nativeBannerAdId)
            // The new ad is stored before the old one is destroyed, so the state never holds an ad
            // that has already been destroyed.
            builder.forNativeAd(NativeAd.OnNativeAdLoadedListener { ad ->
                    val previous = nativeAd.value
                    nativeAd.value = ad
                    previous?.destroy()
                })
            builder.withNativeAdOptions(
                NativeAdOptions.Builder().setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE).build()
            )
            val loadListener = object : AdListener() {
                override fun onAdClicked() {
                    AnalyticsEvent.invoke(context, "ad_native_clicked")
                }

                override fun onAdClosed() {
                    AnalyticsEvent.invoke(context, "ad_native_closed")
                }

                // No retry happens before the next cycle; the banner takes the slot until a native
                // load succeeds.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    loadBannerAd.value = true
                }

                override fun onAdImpression() {
                    AnalyticsEvent.invoke(context, "ad_native_impression")
                }

                // Hides the banner again when a later cycle loads a native ad.
                override fun onAdLoaded() {
                    loadBannerAd.value = false
                    AnalyticsEvent.invoke(context, "ad_native_loaded")
                }

                override fun onAdOpened() {
                    AnalyticsEvent.invoke(context, "ad_native_opened")
                }
            }
            builder.withAdListener(loadListener)
            val adLoader = builder.build()

            adLoader.loadAd(AdRequest.Builder().build())
            // 90 * 1000 = 90,000 ms, so one native request is made every 90 seconds while the
            // composable stays on screen.
            delay(90 * 1000)
            SemesterAI.initializeAds(context)
        }
    })

    if (loadBannerAd.value) {
        BannerAdLayout(modifier, bannerAdId)
    }
}

/**
 * Inflates the native layout, registers its asset views with the SDK and binds the current ad if
 * there is one; the caller's update lambda handles later ads.
 */
private fun createNativeAdView(
    nativeAdView: MutableState<NativeAdView?>,
    nativeAd: MutableState<NativeAd?>,
    tintColor: Int,
    context: Context,
): NativeAdView {
    val adView =
        LayoutInflater.from(context).inflate(R.layout.native_banner_ad_layout, null) as NativeAdView
    // Publishes the inflated view through shared state so it is reachable outside the factory.
    nativeAdView.value = adView
    // The non-null assertions mean this throws if the layout lacks primary or card_text.
    val primary = adView.findViewById<TextView>(R.id.primary)!!
    val cta = adView.findViewById<MaterialCardView>(R.id.cta)
    val cardText = adView.findViewById<TextView>(R.id.card_text)!!
    val icon = adView.findViewById<MediaView>(R.id.icon)
    // The headline slot shows the body when one exists, as set below, while the SDK still tracks
    // it as the headline asset.
    adView.headlineView = primary
    adView.callToActionView = cta
    adView.mediaView = icon
    val ad = nativeAd.value
    if (ad != null) {
        adView.setNativeAd(ad)
        // Falls back to the headline when the body is missing or empty.
        primary.text = ad.body?.let { body -> if (body.isEmpty()) null else body } ?: ad.headline
        primary.setTextColor(tintColor)
        cardText.text = ad.callToAction
    }
    return adView
}
