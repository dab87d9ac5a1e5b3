/*
 * Suspending callable that asks the view model to load a rewarded ad.
 */
package tech.belvizo.semester.app.ui

class LoadRewardedAdAction(
    private val model: AppViewModel
) {
    suspend operator fun invoke() {
        model.loadRewardedAd()
    }
}
