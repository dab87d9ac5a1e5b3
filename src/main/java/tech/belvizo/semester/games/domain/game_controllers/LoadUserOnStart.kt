/*
 * Delegates to fetchUser, which the purchase flows also call at their end.
 */
package tech.belvizo.semester.games.domain.game_controllers

internal fun LearningGameController.loadUserOnStart() {
    fetchUser()
}
