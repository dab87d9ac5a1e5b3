package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Top-level, so one shared lambda instance; RowScope receiver fits Material3 Button content.
 */
internal val academicPeriodBackButtonContent: @Composable RowScope.() -> Unit = {
    Text("Back")
}

internal val academicPeriodNextButtonContent: @Composable RowScope.() -> Unit = {
    Text("Next")
}
