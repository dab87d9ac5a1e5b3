/*
 * Renders one list row chosen by index and opens that university's detail page on click.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.navigation.UniversityDetailPageRoute
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.ui.components.UniversityItemLayout

/** A list row that navigates to the chosen university's detail page. */
@Composable
internal fun LazyItemScope.UniversityListItemContent(
    items: List<University>,
    index: Int,
    navController: NavController,
) {
    // The index must lie within items; an out-of-range index throws during composition.
    val university = items[index]
    // The click lambda captures the university read in this composition, so navigation targets the
    // row as rendered.
    UniversityItemLayout(
        university = university,
        onclick = { navController.navigate(UniversityDetailPageRoute(id = university.id)) },
    )
}
