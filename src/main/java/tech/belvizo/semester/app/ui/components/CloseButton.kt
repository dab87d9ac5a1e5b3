/*
 * Provides a translucent outlined close button that places itself in the top-end corner of its
 * enclosing Box. It runs `onClose` when tapped and draws its cross with `CloseIcon`.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * It is declared on `BoxScope`, which is what makes `align` available. As a result, it can only be
 * called inside a Box's content.
 */
@Composable
fun BoxScope.CloseButton(
    onClose: () -> Unit
) {

    // `align` comes before `padding`, so the button sits 16dp in from the Box's top and end edges.
    // The fill is 20% black and the border is 50% black.
    OutlinedIconButton(
        onClick = { onClose.invoke() },
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(16.dp),
        colors = IconButtonDefaults.outlinedIconButtonColors(
            containerColor = Color.Black.copy(alpha = .2f)
        ),
        border = BorderStroke(1.dp, Color.Black.copy(alpha = .5f)),
        content = {
            CloseIcon(modifier = Modifier
                .padding(4.dp)
                .size(12.dp))
        }
    )
}

/**
 * The close cross, in white so it shows on the dark button.
 */
@Composable
fun CloseIcon(modifier: Modifier = Modifier) {
    // The 12dp size plus 4dp padding on each side gives a 20dp cross. `contentDescription` gives
    // screen readers a label for the icon.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close",
        modifier = modifier,
        tint = Color.White
    )
}
