/*
 * Asks the actions repository to increment usage for the action's id.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.ai_actions.domain.models.AiAction

internal suspend fun incrementActionUsage(
    viewModel: PdfScreenViewModel,
    action: AiAction,
) {
    viewModel.actionsRepo.incrementUsage(action.id)
}
