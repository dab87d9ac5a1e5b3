/*
 * Supplies composable content for a ColumnScope that renders EditCourseLayout, handing it the
 * university details view model held by this instance.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import tech.belvizo.semester.universities.ui.components.EditCourseLayout

internal class UniversityDetailsBottomSheet(
    private val viewModel: UniversityDetailsViewModel,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        EditCourseLayout(viewModel)
    }
}
