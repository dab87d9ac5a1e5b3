/*
 * Holds the tutor screen state: on creation it sets loading, fetches tutors once from the
 * repository, stores them as both the full and the shown list, then clears loading whether or not
 * the fetch failed. Filtering always narrows the full list into the shown list by title or
 * description.
 */
package tech.belvizo.semester.ai_actions.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository

class TutorsViewModel(
    private val tutorsRepository: TutorsRepository
) : ViewModel() {
    private var mUiState: MutableStateFlow<TutorsScreenState> = MutableStateFlow(
        TutorsScreenState()
    )
    val uiState: StateFlow<TutorsScreenState> = mUiState.asStateFlow()

    /**
     * Remembered so getTutors can reapply a filter entered before the fetch finished; null means
     * no filter yet.
     */
    private var lastQuery: String? = null

    init {
        updateState { it.copy(loading = true) }

        viewModelScope.launch {
            launch { getTutors() }
        }
    }

    private suspend fun getTutors() {
        try {
            val tutors = tutorsRepository.getTutors()
            updateState { it.copy(allTutors = tutors, tutors = tutors) }
            lastQuery?.let { filterTutors(it) }
        } catch (e: CancellationException) {
            // Rethrown so cancellation of the scope is not swallowed by the general catch below.
            throw e
        } catch (e: Exception) {
            // A failed load leaves the lists empty; loading is cleared below.
        } finally {
            updateState { it.copy(loading = false) }
        }
    }

    fun filterTutors(query: String) {
        lastQuery = query
        // Filtering starts from allTutors, so widening a query restores entries; an empty query
        // keeps every tutor.
        val allTutors = uiState.value.allTutors
        val filtered = allTutors.filter { tutor ->
            tutor.title.contains(query, ignoreCase = true) ||
                    tutor.description.contains(query, ignoreCase = true)
        }
        updateState { it.copy(tutors = filtered) }
    }

    // Retries until the state is swapped atomically.
    fun updateState(update: (TutorsScreenState) -> TutorsScreenState) {
        while (true) {
            val oldValue = mUiState.value
            val newValue = update(oldValue)
            // The update lambda may run several times under contention, so it should only compute
            // a new state.
            if (mUiState.compareAndSet(oldValue, newValue)) return
        }
    }
}
