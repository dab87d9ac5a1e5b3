/*
 * Loads a rewarded ad by calling loadRewardedAd with false.
 */
package tech.belvizo.semester.games.domain.game_controllers

internal fun LearningGameController.loadRewardedAdNow() {
    loadRewardedAd(false)
}
