/*
 * Holds ready-made composable lambdas, each showing one fixed text label; the RowScope receiver
 * lets them fill row-scoped content slots such as a Material3 Button's, and internal limits them
 * to this module.
 */
package tech.belvizo.semester.app.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button labels for the shape sizes
internal val extraSmallButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Extra Small")
}

internal val smallButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Small ")
}

internal val mediumButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Medium")
}

internal val largeButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Large ")
}

internal val extraLargeButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Extra Large")
}
