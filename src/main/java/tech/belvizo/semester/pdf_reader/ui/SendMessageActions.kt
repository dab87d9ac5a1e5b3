/*
 * Launches four sibling coroutines for one AI action: send, analytics, usage count and
 * shareability check. It returns at once and sets no order among them.
 */
package tech.belvizo.semester.pdf_reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.ai_actions.domain.models.AiAction

internal fun CoroutineScope.sendMessageActions(viewModel: PdfScreenViewModel, action: AiAction) {
    launch { sendAiActionMessage(viewModel, action) }
    launch { trackPdfActionsUsed(viewModel) }
    launch { incrementActionUsage(viewModel, action) }
    launch { checkShareabilityForActions(viewModel) }
}
