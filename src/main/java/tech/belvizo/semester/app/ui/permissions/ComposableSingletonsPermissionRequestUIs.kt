/*
 * Text labels for the permission-request UI, each held as one top-level lambda rather than rebuilt
 * on every composition.
 */
package tech.belvizo.semester.app.ui.permissions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val permissionRequestLambda1: @Composable RowScope.() -> Unit = {
    Text("Reject")
}

internal val permissionRequestLambda2: @Composable RowScope.() -> Unit = {
    Text("Dismiss")
}
