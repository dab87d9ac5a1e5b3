/*
 * Delegates to the view model's loadRewardedInterstitialAd when invoked and holds no state besides
 * the model.
 */
package tech.belvizo.semester.app.ui

class LoadRewardedInterstitialAdAction(
   private val model: AppViewModel,
) {
    suspend operator fun invoke() {
        model.loadRewardedInterstitialAd()
    }
}
