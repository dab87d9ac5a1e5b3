/*
 * Forwards one action id's usage increment to the actions repository and returns its result.
 */
package tech.belvizo.semester.chat.ui

internal suspend fun ChatScreenViewModel.incrementActionUsage(actionId: String) = actionsRepo.incrementUsage(actionId)
