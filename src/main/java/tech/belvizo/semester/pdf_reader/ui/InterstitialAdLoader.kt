/*
 * Loads the PDF screen's interstitial ad into the view model's UI state. The use case gets three
 * callbacks: the first two both clear the stored ad and ask the view model to load again, and the
 * third saves a loaded ad into the state.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.monetization.domain.usecases.LoadInterstitialAdUseCase

internal class InterstitialAdLoader(private val model: PdfScreenViewModel) {

    companion object {
        /**
         * Clearing first means the state holds no ad while the next load runs.
         */
        fun retryInterstitialAd(model: PdfScreenViewModel) {
            model.updateState { clearInterstitialAd(it) }
            model.loadInterstitialAd()
        }

        fun clearInterstitialAd(state: PdfViewUiState): PdfViewUiState {
            return state.copy(interstitialAd = null)
        }
    }

    suspend operator fun invoke() {
        val ads = model.adsRepo.getAds()
        LoadInterstitialAdUseCase().invoke(
            model.context,
            ads.pdfScreenChatInterstitialAd,
            { retryInterstitialAd(model) },
            { retryInterstitialAd(model) },
            // Keep the loaded ad in the UI state
            { ad -> model.updateState { it.copy(interstitialAd = ad) } },
        )
    }
}
