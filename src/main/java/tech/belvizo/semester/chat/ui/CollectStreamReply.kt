/*
 * Collects a model's streamed reply into a shared list, bumping a shared counter per chunk so a
 * reader coroutine knows how many are ready.
 */
package tech.belvizo.semester.chat.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onCompletion
import kotlin.jvm.internal.Ref
import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.llm.data.ModelResponse

private suspend fun ChatUiManagerImpl.collectStreamReply(
    model: LanguageModel,
    messages: List<AiMessage>,
    job: Job,
    chunks: MutableList<ModelResponse>,
    availableChunks: Ref.IntRef,
) {
    model.streamReply(messages)
        .onCompletion { job.cancel() }
        .collect { response ->
            chunks.add(response)
            availableChunks.element++
        }
}
