/*
 * Holds the Back and "Join Course" label lambdas for the semester step, shaped as RowScope
 * composables for Material3 button content.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val semesterBackButtonContent: @Composable RowScope.() -> Unit = {
    Text("Back")
}

internal val semesterJoinCourseButtonContent: @Composable RowScope.() -> Unit = {
    Text("Join Course")
}
