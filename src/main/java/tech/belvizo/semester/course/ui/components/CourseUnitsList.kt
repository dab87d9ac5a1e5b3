/*
 * Shows course units grouped under header keys as an accordion in which at most one group is open
 * at a time. While the map is empty, ten shimmer placeholders are shown instead. The open group's
 * key is held in remembered state. Tapping a unit navigates to its page.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.CourseUnitShimmerItem
import tech.belvizo.semester.app.ui.components.CourseUnitItem
import tech.belvizo.semester.app.ui.navigation.CourseUnitPageRoute
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course_unit.data.models.CourseUnit

@Composable
fun CourseUnitsList(
    courseUnits: Map<String, List<CourseUnit>>,
    user: User,
    navController: NavController,
) {
    // The first group to open is built from the user's current year plus ", Semester One", so it
    // opens only if some map key matches that text exactly. With null enrollment, Kotlin
    // interpolation inserts "null" into the text.
    var selectedYear by remember {
        mutableStateOf("${user.enrollment?.currentYear}, Semester One")
    }

    // An empty map draws ten shimmer rows rather than an empty column.
    if (courseUnits.isEmpty()) repeat(10) { CourseUnitShimmerItem() }
    else {
        Column(modifier = Modifier) {
            courseUnits.forEach { (key, cus) ->
                val selected = selectedYear == key
                CourseUnitsHeader(
                    header = key,
                    expanded = selected,
                    onClicked = remember(key) {
                        {
                            // Tapping the open header clears the selection, which collapses that
                            // group. Tapping any other header selects it, which also closes the
                            // previously open group.
                            selectedYear = if (selectedYear == key) "" else key
                        }
                    }
                )
                // This uses the same equality as the header highlight, so only the selected
                // group expands.
                if (selected) {
                    // Units are drawn only for the selected key, in list order.
                    cus.forEach { cu ->
                        CourseUnitItem(
                            courseUnit = cu,
                            onClick = remember(navController) {
                                { cu ->
                                    navController.navigate(
                                        CourseUnitPageRoute.route.replace("{id}", cu.id)
                                    )
                                }
                            }
                        )
                        // A zero-size Spacer padded 4dp on every side takes 8dp of height, so
                        // items end up 8dp apart.
                        Spacer(modifier = Modifier.padding(4.dp))
                    }
                }
            }
        }
    }
}
