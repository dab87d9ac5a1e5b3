/*
 * Renders one quiz answer as a full-width outlined button whose fill switches to the primary
 * container colour when selected. Clicks go straight to onClick, so the selection state lives with
 * the caller.
 */
package tech.belvizo.semester.games.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.material3.ButtonDefaults
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun QuizOptionItem(
    optionText: String,
    selected: Boolean,
    onClick: () -> Unit
) {


    Row {

        // The same colour feeds both the fill and the 1dp border, so the outline never stands
        // apart from the button body.
        val containerColor = if (selected)
            MaterialTheme.colorScheme.primaryContainer
        else
            MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
        // The Int passed to RoundedCornerShape is a percentage, so the corners are rounded by 16%
        // of the button's shorter side.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(1f),
            shape = RoundedCornerShape(16),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor),
            border = BorderStroke(1.dp, containerColor)
        ) {
            // weight(1f) stretches the label across the button's content row, and its onSurface
            // colour stays the same whether or not the option is selected.
            Text(
                text = optionText,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }


    }

}
