/*
 * Shows the user's own university from shared UI state and opens its detail page on click;
 * rendering and navigation each read myUniversity separately.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.navigation.UniversityDetailPageRoute
import tech.belvizo.semester.universities.ui.components.UniversityItemLayout

/** The user's own university item; opens its detail page on click. */
@Composable
private fun LazyItemScope.UniversityItemContent(
    navController: NavController,
    uiState: State<UniversitiesUiState>,
) {
    // Reading the state here subscribes this composable, so it recomposes when the state changes.
    val university = uiState.value.myUniversity
    UniversityItemLayout(
        university = university,
        onclick = { navigateToUniversityDetail(navController, uiState) },
    )
}

/**
 * Reads the state at click time rather than using the rendered value, so it navigates to whatever
 * myUniversity holds at that moment.
 */
private fun navigateToUniversityDetail(
    navController: NavController,
    uiState: State<UniversitiesUiState>,
) {
    val university = uiState.value.myUniversity
    navController.navigate(UniversityDetailPageRoute(id = university.id))
}
