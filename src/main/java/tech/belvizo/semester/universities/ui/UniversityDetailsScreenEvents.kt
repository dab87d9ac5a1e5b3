package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.utils.AppEvent

/**
 * The sealed class to capture all the actions for the [UniversityDetailsScreen].
 */
sealed class UniversityDetailsScreenEvents : AppEvent {

    /**
     * An action that does nothing.
     */
    data object None : UniversityDetailsScreenEvents()

    /**
     * An action used to capture reviewing the onboarding information of page
     * [UniversityDetailsScreen].
     */
    data object OnBoardUniversityReviewingInformation : UniversityDetailsScreenEvents()
}
