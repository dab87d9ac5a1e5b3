/*
 * Watches the view model's UI state and starts speech generation for every interaction that has no
 * audio file yet. Each job marks its content as loading, then calls the selected TTS model. On
 * success it stores the URI, clears the mark and saves the interaction; on failure it clears the
 * mark and shows a toast for the current page.
 */
package tech.belvizo.semester.presentation.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import tech.belvizo.semester.presentation.domain.models.audioFile
import tech.belvizo.semester.utils.toast

/**
 * Emissions count as unchanged while any audio is loading, or when the id lists match in order;
 * ids [1,2] followed by [2,1] count as a change.
 */
private fun isSameOrLoading(
    state: PresentationState, old: PresentationState
) = state.loading.audio.isNotEmpty() || state.presentationInteractions.map { it.id } == old.presentationInteractions.map { it.id }

internal suspend fun PresentationViewModel.autoGenerateInteractionsAudio(scope: CoroutineScope) {
    uiState.distinctUntilChanged { old, new ->
        isSameOrLoading(new, old)
    }.collect { state ->
        if (state.loading.audio.isEmpty()) state.presentationInteractions.filter {
            it.audioFile(context) == null
        }.forEach { interaction ->
            scope.launch {
                loading { copy(audio = audio + interaction.content) }
                chatState.value.selectedTtsModel.generate(
                    interaction.content
                ).onSuccess { uri ->
                    updateInteraction(interaction.id) {
                        copy(audioUrl = uri.toString())
                    }
                    loading { copy(audio = audio - interaction.content) }
                    interactionsRepo.add(interaction.id, interaction)
                }.onFailure {
                    loading { copy(audio = audio - interaction.content) }
                    if (interaction.page == state.pagePager.currentPage) context.toast("Couldn't load Speech please continue the presentation")
                }
            }
        }
    }
}
