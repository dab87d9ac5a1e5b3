/*
 * Defines the Material 3 shape scale for the app theme, with corner radii rising from 4dp to
 * 200dp, plus a shape that rounds only the top corners. A private composable shows one button for
 * each size so the scale can be compared side by side.
 */
package tech.belvizo.semester.app.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Shared by shapes.large and topRoundedCorners, so changing it changes both together.
 */
private val radius = 16.dp

/**
 * At 200dp the extraLarge radius exceeds the height of most components, so their ends render fully
 * rounded.
 */
val shapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(radius),
    extraLarge = RoundedCornerShape(200.dp)
)

// Only the top corners are rounded; the bottom ones stay square.
val topRoundedCorners = RoundedCornerShape(
    topStart = radius,
    topEnd = radius,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)

// Preview of the app's shapes, one button per shape size.
@Composable
private fun AppShapes() {
    // Buttons are spaced 8dp apart and aligned to the start, so only their shapes differ.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("Shapes (Rounded CornerShapes)")
        // Click handlers do nothing; each button exists only to display its shape.
        Button(
            onClick = { },
            shape = shapes.extraSmall,
            content = { Text("Extra Small(ex: Menu, Snackbar)") }
        )
        Button(
            onClick = { },
            shape = shapes.small,
            content = { Text("Small") }
        )
        Button(
            onClick = { },
            shape = shapes.medium,
            content = { Text("Medium") }
        )
        Button(
            onClick = { },
            shape = shapes.large,
            content = { Text("Large(ex: FAB, Card, Sheet, Dialog)") }
        )
        Button(
            onClick = { },
            shape = shapes.extraLarge,
            content = { Text("Extra Large") }
        )
    }
}
