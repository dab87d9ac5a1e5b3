/*
 * Draws a call-to-action button whose visible surface comes from an inner row, not the Material
 * container. The row paints a theme gradient and a faint rainbow border in the same shape as the
 * button, then shows an animation, the label and, while loading, a spinner.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.rainbowBorder
import tech.belvizo.semester.utils.Constants

@Composable
fun AiButton(
    text: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    shape: Shape = CircleShape,
    onClick: () -> Unit = {}
) {
    // Runs left to right from primaryContainer to primary, and is rebuilt on each recomposition.
    val gradient = Brush.horizontalGradient(
        listOf(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.primary)
    )

    // Zero content padding lets the row's gradient reach the button's edges instead of leaving an
    // inset.
    Button(
        enabled = enabled,
        onClick = remember(onClick) { { onClick() } },
        modifier = modifier,
        shape = shape,
        // The gradient is drawn by the content row, so the container stays see-through
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp),
    ) {

        // Background and border come before padding, so they span the 40 dp inset; border colors
        // are the shared rainbow palette at 40% alpha.
        Row(
            Modifier
                .background(gradient, shape)
                .rainbowBorder(
                    0.6.dp,
                    shape,
                    Constants.rainbowColors.map { it.copy(alpha = 0.4f) }
                )
                .padding(horizontal = 40.dp)
                .then(modifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LottieView(Modifier.size(32.dp), R.raw.ai_twinkle)
            Spacer(Modifier.size(16.dp))
            Text(text)
            // Loading only appends the spinner after a 16 dp gap and does not disable clicks.
            if (loading) {
                Spacer(Modifier.size(16.dp))
                CircularProgressIndicator()
            }
        }

    }
}
