/*
 * Lists the given user's course units for the current year as a horizontal row of cards on the
 * dashboard, and each card opens that unit's page. The caller supplies both the units and the
 * user, and the section only filters and lays them out.
 */
package tech.belvizo.semester.dashboard.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.navigation.CourseUnitPageRoute
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.dashboard.components.PageSection
import tech.belvizo.semester.dashboard.components.RecentCourseUnitItemUI

@Composable
fun MyCourseUnitsSection(
    courseUnits: List<CourseUnit>,
    user: User,
    navController: NavHostController
) {
    // Visibility depends on the whole list, before the year filter below is applied.
    PageSection(
        title = R.string.your_course_units,
        visible = courseUnits.isNotEmpty()
    ) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Only course units of the user's current year are listed
            val units = courseUnits.filter { user.enrollment?.currentYear == it.year }
            items(units) { cu ->
                RecentCourseUnitItemUI(cu) {
                    // Fills the {id} placeholder of the route pattern with the tapped unit's id to
                    // build the destination.
                    navController.navigate(CourseUnitPageRoute.route.replace("{id}", it.id))
                }
            }
        }
    }
}
