/*
 * Holds the "Yes" and "Nope" answer button labels, declared as RowScope composable lambdas that
 * button content parameters accept directly.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val stillInSemesterYesButtonContent: @Composable RowScope.() -> Unit = {
    Text("Yes")
}

internal val stillInSemesterNopeButtonContent: @Composable RowScope.() -> Unit = {
    Text("Nope")
}
