/*
 * Loads a rewarded ad by calling loadRewardedAd without arguments.
 */
package tech.belvizo.semester.games.domain.game_controllers

internal fun LearningGameController.loadRewardedAdOnStart() {
    loadRewardedAd()
}
