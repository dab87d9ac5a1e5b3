package tech.belvizo.semester.universities.ui

import androidx.compose.runtime.Stable
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent
import tech.belvizo.semester.utils.PageEventsHandler

/**
 * The data class for the universities page UI state.
 *
 * @property user the information of the current user.
 * @property isLoading the state of the loading for the content of the whole page.
 * @property error the error message.
 * @property eventHandler the [PageEventsHandler] object that handles the events.
 * @property universities the list of all universities.
 * @property filteredUniversities the list of the universities that matches filter or query.
 * @property showUi the UI state that captures the visibility state of the component of the university page.
 * @property awaiting the UI state that captures the awaiting state of the component of the university page.
 * @property errors the UI state that captures the error state of the component of the university page.
 * @property permissions the UI state that captures the permissions of the [user] to the features of
 * that university page.
 * @property universityResearchAgent the university research agent.
 * @property myUniversity the object of the university for the user's research.
 */
@Stable
data class UniversitiesUiState(
    val user: User = User(),
    val isLoading: Boolean = true,
    val error: String = "",
    val eventHandler: PageEventsHandler? = null,
    // data source
    val universities: List<University> = emptyList(),
    val filteredUniversities: List<University> = emptyList(),
    // ui
    val showUi: ShowUiUniversitiesPage = ShowUiUniversitiesPage(),
    val awaiting: AwaitingUniversitiesPageData = AwaitingUniversitiesPageData(),
    val errors: ErrorsUniversitiesPage = ErrorsUniversitiesPage(),
    val permissions: PermissionsUniversitiesPage = PermissionsUniversitiesPage(),
    val universityResearchAgent: UniversityResearchAgent? = null,
    val myUniversity: University = University(),
) {

    /**
     * This companion object holds no state and only groups the per-component sub-states. The outer
     * class's default arguments can name these classes unqualified because companion members are
     * in scope inside the class body. Code outside the class must reach them through
     * UniversitiesUiState.Companion or an import of that path, so moving a class out of the
     * companion changes every such reference. Every Boolean in these sub-states defaults to false.
     * A fresh UniversitiesUiState therefore shows no request form, onboarding or research agent,
     * marks nothing as awaiting, and grants no agent permission until a copy sets them.
     */
    @Stable
    companion object {
        /**
         * The sub-data class of [UniversitiesUiState] that specifies the UI states that handle
         * the visibility or invisibility states so much can be expanded based on the UI needs.
         *
         * @property universityRequestForm the university request form.
         * @property sendingRequest the state when sending request.
         * @property requestSubmitted the state when the request has been submitted.
         * @property onboarding the state of the visibility of onboarding at the universities page.
         */
        @Stable
        data class ShowUiUniversitiesPage(
            val universityRequestForm: Boolean = false,
            val sendingRequest: Boolean = false,
            val requestSubmitted:Boolean= false,
            val onboarding: Boolean = false,
            val universityResearchAgent: Boolean = false,
        )

        /**
         * The sub-data class of [UniversitiesUiState] that specifies the UI states that handle
         * the awaiting states so much can be expanded based on the UI needs.
         */
        @Stable
        data class AwaitingUniversitiesPageData(
            val saveUniversity: Boolean = false,
        )

        /**
         * The sub-data class of [UniversitiesUiState] that specifies the UI states that handle
         * the error states so much can be expanded based on the UI needs.
         */
        @Stable
        data class ErrorsUniversitiesPage(
            val saveUniversity: String = "",
            val algoliaSearch: String = "",
            val universityResearchAgent: Boolean = false,

            )

        /**
         * The sub-data class of [UniversitiesUiState] that specifies the permissions of the user (of the
         * app) to the university page.
         *
         * @property universityResearchAgent the permission to use the university research agent.
         */
        @Stable
        data class PermissionsUniversitiesPage(
            val universityResearchAgent: Boolean = false,

            )
    }
}
