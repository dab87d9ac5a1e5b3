/*
 * Builds a click handler that runs the accept step and then the navigation in one coroutine from
 * the composition's scope, so the two calls always happen in that order.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.navigation.UniversityDetailPageRoute
import tech.belvizo.semester.universities.data.models.University

/**
 * Accepts the given university via [UniversitiesViewModel.onAcceptResult],
 * then navigates to its detail page.
 */
@Composable
private fun rememberAcceptUniversityAndNavigate(
    viewModel: UniversitiesViewModel,
    university: University,
    navController: NavController,
): () -> Unit {
    val scope = rememberCoroutineScope()
    // The same lambda is reused across recompositions until the scope, view model, university or
    // controller changes.
    return remember(scope, viewModel, university, navController) {
        {
            scope.launch {
                viewModel.onAcceptResult(university)
                // Runs only after onAcceptResult returns; if that call throws, the detail page is
                // not opened.
                navController.navigate(UniversityDetailPageRoute(id = university.id))
            }
        }
    }
}
