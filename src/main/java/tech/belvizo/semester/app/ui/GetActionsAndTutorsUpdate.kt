package tech.belvizo.semester.app.ui

import se.N_2

class GetActionsAndTutorsUpdate(
    private val all: List<Any>
) {
    /**
     * The raw list is passed through N_2.j before it is stored.
     */
    suspend operator fun invoke(
        state: HomeScreenState
    ) = state.copy(
        actionsAndTutors = N_2.j(all)
    )
}
