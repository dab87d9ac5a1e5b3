/*
 * Reacts to each emitted presentation state by generating interactions for the page after the
 * current one, but only when the current page already has interactions and the next page has none.
 * A round is guarded by the shared BooleanRef and the loading autoGenerating flag. It then calls
 * the generation use case and renumbers the results onto the next page. The results are merged
 * with the existing interactions, and coins are charged from the gap between coins owed for all
 * interactions and coins already spent. State changes go through the view model's updateState and
 * loading receiver lambdas, and billing runs in a separate viewModelScope coroutine.
 */
package tech.belvizo.semester.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.llm.data.TokenUsage
import tech.belvizo.semester.presentation.domain.models.PresentationInteraction
import tech.belvizo.semester.presentation.domain.usecases.GeneratePresentationInteractionsUseCase

/**
 * The BooleanRef is owned by the caller; emit sets it for the duration of one generation round and
 * clears it at the end.
 */
class AutoGenerateInteractionsCollector(
    private val isGenerating: Ref.BooleanRef,
    private val viewModel: PresentationViewModel
) : FlowCollector<PresentationState> {

    companion object {
        /**
         * Adds this round's coins to the running coinSpend, for example 3 plus 1 gives 4. Puts the
         * round's token usage in front of the existing usage, and replaces the interaction list
         * with allInteractions, which already contains the old ones.
         */
        fun applyGeneratedInteractions(
            usedCoinsThisRound: Int,
            roundTokenUsage: List<TokenUsage>,
            allInteractions: List<PresentationInteraction>,
            current: PresentationState
        ): PresentationState {
            val updatedCoinSpend = current.presentation.coinSpend + usedCoinsThisRound
            val updatedTokenUsage = roundTokenUsage + current.presentation.tokenUsage
            return current.copy(
                presentation = current.presentation.copy(
                    coinSpend = updatedCoinSpend,
                    tokenUsage = updatedTokenUsage
                ),
                presentationInteractions = allInteractions
            )
        }

        /**
         * Returns a copy of Loading with autoGenerating set; used as the receiver lambda for
         * viewModel.loading.
         */
        fun startAutoGenerating(loading: PresentationState.Loading) =
            loading.copy(autoGenerating = true)

        fun stopAutoGenerating(loading: PresentationState.Loading) =
            loading.copy(autoGenerating = false)
    }

    override suspend fun emit(value: PresentationState) {
        val current: PresentationState = value
        // With no renderer the page count is 0, so the nextPageIndex guard below returns early.
        val totalPages = current.renderer?.pageCount ?: 0
        val currentPageIndex = current.pagePager.currentPage
        val nextPageIndex = currentPageIndex + 1
        val currentInteractions = current.presentationInteractions
            .filter { it.page == currentPageIndex }
        val nextInteractions = current.presentationInteractions.filter { it.page == nextPageIndex }
        // Stops unless the next page exists, the feature is on, no round is marked loading and the
        // user has coins.
        if (currentInteractions.isEmpty() ||
            nextInteractions.isNotEmpty() ||
            nextPageIndex >= totalPages ||
            !current.autoGenerateInteractions ||
            current.loading.autoGenerating ||
            current.user.coins <= 0
        ) return
        // current.loading is a snapshot, so the shared ref also blocks a round that starts before
        // the loading flag reaches emitted state.
        if (isGenerating.element) return
        isGenerating.element = true
        viewModel.loading { startAutoGenerating(this) }
        val user = current.user
        val documentParams = current.presentation.documentParams ?: DocumentParams()
        val generatePresentationInteractions = GeneratePresentationInteractionsUseCase(
            viewModel.inferenceEngine,
            user.lastName,
            documentParams.documentTitle,
            totalPages,
        )
        // A failed result counts as no interactions and no token usage, so the round still
        // finishes normally.
        val (interactions, tokens) = generatePresentationInteractions(
            nextPageIndex,
            viewModel.getPageContext(nextPageIndex) ?: "",
            current.presentation.type,
            viewModel.getLastInteractions()
        ).getOrNull() ?: Pair(emptyList(), emptyList())
        // Stamps each interaction with this presentation, user and next page, and gives it a
        // 1-based index, so three results get 1, 2, 3.
        val normalizedInteractions =
            interactions.mapIndexed { idx, interaction ->
                interaction.copy(
                    presentationId = current.presentation.id,
                    userId = user.id,
                    page = nextPageIndex,
                    index = idx + 1
                )
            }
        val mergedInteractions = normalizedInteractions + current.presentationInteractions
        val appSettings = current.appSettings
        // Integer division: 25 interactions at 10 per coin owe 2 coins; with coinSpend already 1,
        // this round uses 1, and the clamp prevents a negative charge.
        val coinsOwed = mergedInteractions.size / appSettings.interactionsPerCoin
        val usedCoinsThisRound = (coinsOwed - current.presentation.coinSpend)
            .coerceAtLeast(0)
        viewModel.updateState {
            applyGeneratedInteractions(
                usedCoinsThisRound = usedCoinsThisRound,
                roundTokenUsage = tokens,
                allInteractions = mergedInteractions,
                current = this
            )
        }
        // Billing is launched separately, so emit does not wait for it.
        if (usedCoinsThisRound > 0) viewModel.viewModelScope.launch { viewModel.billInteractions(usedCoinsThisRound) }
        // Both guards are cleared so a later emission can start the next round.
        viewModel.loading { stopAutoGenerating(this) }
        isGenerating.element = false
    }
}
