package tech.belvizo.semester.app.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

class GetActionsAndTutorsUpdate(
    private val all: List<Deferred<Any>>
) {
    /**
     * The raw list is passed through awaitAll before it is stored.
     */
    suspend operator fun invoke(
        state: HomeScreenState
    ) = state.copy(
        tutorsAndActions = all.awaitAll()
    )
}
