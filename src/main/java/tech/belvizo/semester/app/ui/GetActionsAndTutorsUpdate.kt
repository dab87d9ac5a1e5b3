package tech.belvizo.semester.app.ui

import kotlinx.coroutines.awaitAll

class GetActionsAndTutorsUpdate(
    private val all: List<Any>
) {
    /**
     * The raw list is passed through awaitAll before it is stored.
     */
    suspend operator fun invoke(
        state: HomeScreenState
    ) = state.copy(
        actionsAndTutors = all.awaitAll()
    )
}
