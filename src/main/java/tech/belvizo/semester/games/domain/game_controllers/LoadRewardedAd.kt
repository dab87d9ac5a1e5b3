/*
 * Loads the rewarded ad for either lives or extra time, choosing the ad id and the state field by
 * the lives flag. A loaded ad is stored in livesRewardedAd or timeRewardedAd. After the ad is
 * shown or fails, that field is cleared and loadRewardedAd is called with the same flag for
 * another load.
 */
package tech.belvizo.semester.games.domain.game_controllers

import tech.belvizo.semester.games.domain.entities.LearningGameState
import tech.belvizo.semester.monetization.domain.usecases.LoadRewardedAdUseCase

suspend fun LearningGameController.loadRewardedAdFlow(lives: Boolean) {
    val ads = adsRepo.getAds()
    LoadRewardedAdUseCase().invoke(
        context = context,
        adId = if (lives) ads.gameLivesRewardedAd
        else ads.gameTimeRewardedAd,
        onShown = {
            if (lives) updateGameState(::TransformSetLoadRewardedAdFailed)
            else updateGameState(::TransformSetLoadTimeRewardedAdFailed)
            loadRewardedAd(lives)
        },
        onFailed = {
            if (lives) updateGameState(::TransformSetLoadRewardedAdFailedFinal)
            else updateGameState(::TransformSetLoadTimeRewardedAdFailedFinal)
            loadRewardedAd(lives)
        },
        onLoaded = { ad ->
            if (lives) updateGameState { it.copy(livesRewardedAd = ad) }
            else updateGameState { it.copy(timeRewardedAd = ad) }
        }
    )
}

/**
 * The Final and non-final transforms give the same state; only the callback that uses them
 * differs.
 */
private fun TransformSetLoadRewardedAdFailedFinal(state: LearningGameState) = state.copy(livesRewardedAd = null)
private fun TransformSetLoadRewardedAdFailed(state: LearningGameState) = state.copy(livesRewardedAd = null)
private fun TransformSetLoadTimeRewardedAdFailedFinal(state: LearningGameState)  = state.copy(timeRewardedAd = null)
private fun TransformSetLoadTimeRewardedAdFailed(state: LearningGameState)  = state.copy(timeRewardedAd = null)
