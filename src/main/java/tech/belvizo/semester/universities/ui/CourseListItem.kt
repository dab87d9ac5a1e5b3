/*
 * Renders one row of a course list by index. It looks up the course at that position and shows it
 * as a CourseCard inside a top-aligned Column. The card's menu click is wired to the university
 * details view model through UniversityDetailsCourseClick.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tech.belvizo.semester.app.ui.components.CourseCard
import tech.belvizo.semester.course.data.models.Course

class CourseListItem(
    private val items: List<Course>,
    private val viewModel: UniversityDetailsViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val course = items[index]

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The click handler is remembered with the view model and course as keys.
            // Recomposition therefore reuses the same handler object until either key changes,
            // which keeps the card's callback stable.
            CourseCard(
                course = course,
                onMenuClick = remember(viewModel, course) { UniversityDetailsCourseClick(viewModel, course) },
            )
        }
    }
}
