/*
 * Holds the Back and Next label lambdas for the start-month step, typed as RowScope composables to
 * fit Material3 button content slots.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val startMonthBackButtonContent: @Composable RowScope.() -> Unit = {
    Text("Back")
}

internal val startMonthNextButtonContent: @Composable RowScope.() -> Unit = {
    Text("Next")
}
