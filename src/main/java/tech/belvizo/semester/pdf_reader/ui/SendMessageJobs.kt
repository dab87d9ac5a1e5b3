/*
 * Launches sending and the shareability check concurrently, and the returned Job is only the
 * check's, not the send's.
 */
package tech.belvizo.semester.pdf_reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.sendMessageJobs(
    viewModel: PdfScreenViewModel,
    message: String,
): Job {
    launch { sendChatMessage(viewModel, message) }
    return launch { checkShareabilityForMessage(viewModel) }
}
