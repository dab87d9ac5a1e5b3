package tech.belvizo.semester.app.ui.permissions

import A0.o_2
import E0.P0_2
import E0.Q0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Empty composable content.
internal val locationLambda1: @Composable () -> Unit = {}

internal val locationLambda2: @Composable RowScope.() -> Unit = {
    Text("Allow Location Access")
}

/**
 * Tint reads the current composition-local value; the cast throws ClassCastException unless that
 * value is a P0_2.
 */
internal val locationLambda3: @Composable () -> Unit = {
    Icon(
        o_2.a(),
        "Dismiss",
        tint = (Q0_2.a_6.current as P0_2).q,
    )
}
