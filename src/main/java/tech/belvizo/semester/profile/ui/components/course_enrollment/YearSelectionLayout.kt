/*
 * Holds the Next button label for the year step, a RowScope composable lambda matching a Material3
 * button's content slot.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val yearNextButtonContent: @Composable RowScope.() -> Unit = {
    Text("Next")
}
