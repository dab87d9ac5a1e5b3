/*
 * Renders one course row by index as a bare CourseCard. Its menu click goes through CourseNavClick
 * with the nav controller, and the handler is remembered per controller and course, so
 * recomposition keeps the same one.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.CourseCard
import tech.belvizo.semester.course.data.models.Course

class CourseNavListItem(
    private val items: List<Course>,
    private val navController: NavController,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val course = items[index]
        CourseCard(
            course = course,
            onMenuClick = remember(navController, course) { CourseNavClick(navController, course) },
        )
    }
}
