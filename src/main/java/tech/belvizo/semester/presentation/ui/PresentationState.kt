/*
 * Holds the whole screen state of a presentation player as one immutable value: the user, playback
 * settings, ad and renderer handles, presentation data with its interactions and games, two pager
 * states, and two nested groups of flags for loading and visible UI. Changes are made by copying
 * the value with some fields replaced.
 */
package tech.belvizo.semester.presentation.ui

import androidx.compose.foundation.pager.PagerState
import com.google.android.gms.ads.interstitial.InterstitialAd
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro
import tech.belvizo.semester.presentation.domain.models.Presentation
import tech.belvizo.semester.presentation.domain.models.PresentationInteraction
import tech.belvizo.semester.utils.PageEventsHandler

/**
 * Default expressions run only when an instance is built without that argument, and copy() passes
 * the current values back in. So sessionStartTime is read from the clock once, and the same
 * PagerState objects carry over through later copies.
 */
data class PresentationState(
    val error: String = "",
    val adsShown: Int = 0,
    val user: User = User(),
    val presenterIndex: Int = 0,
    val autoPlay: Boolean = true,
    val playerSpeed: Float = 1f,
    val interactionsShown: Int = 0,
    val interactionType: String = "",
    val presentationSaved: Boolean = false,
    val renderer: PdfRendererPro? = null,
    val showFeedbackForm: Boolean = false,

    val interstitialAd: InterstitialAd? = null,
    val eventHandler: PageEventsHandler? = null,

    val appSettings: AppSettings = AppSettings(),
    val autoGenerateInteractions: Boolean = false,
    val hasInteractions: Boolean = false,

    val presentation: Presentation = Presentation(),
    val learningGames: List<LearningGame> = listOf(),
    val documentParams: DocumentParams = DocumentParams(),

    val sessionStartTime: Long = System.currentTimeMillis(),
    // Pagers start on page 0 with a page count of 0
    val pagePager: PagerState = PagerState(0) { 0 },

    val pageInteractions: List<PresentationInteraction> = listOf(),
    val interactionPager: PagerState = PagerState(0) { 0 },
    val presentationInteractions: List<PresentationInteraction> = listOf(),

    val showUi: ShowUi = ShowUi(),
    val loading: Loading = Loading()
) {

    // A fresh state reports only the document as loading, since document is the only flag that
    // defaults to true. audio is a list of strings rather than a flag, and it starts empty.
    data class Loading(
        val document: Boolean = true,
        val presentation: Boolean = false,
        val audio: List<String> = listOf(),
        val interactions: Boolean = false,
        val autoGenerating: Boolean = false,
        val autoGeneratingAudio: Boolean = false
    )

    // Every flag defaults to false, so nothing here is shown on a fresh state. The flags are
    // independent, and the class does not stop several of them from being true at once.
    data class ShowUi(
        val skipToPage: Boolean = false,
        val exitPresentation: Boolean = false,
        val adCountDown: Boolean = false,
        val finishPresentation: Boolean = false,
        val presentationSettings: Boolean = false,
        val chatBottomSheet: Boolean = false,
        val skipToPagePrompt: Boolean = false,
        val startPresentationSettings: Boolean = false,
        val showAd: Boolean = false,
        val showPresentationMissing: Boolean = false,
        val showAppBar: Boolean = false,
        val showMediaTabs: Boolean = false,
        val continuePresentationPrompt: Boolean = false
    )

}
