/*
 * Draws a university name as a full-width card with a trailing radio button, and outlines the
 * selected one in the primary color. The caller owns the selection through selected; the component
 * only reports taps through onclick and never changes that state itself.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.app.ui.theme.shapes

@Composable
fun UniversityNameItem(
    modifier: Modifier = Modifier,
    name: String,
    selected: Boolean,
    onclick:() -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth().clip(shapes.medium).padding(vertical = 4.dp).clickable { onclick() },
        border = if (selected) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else BorderStroke(0.dp, MaterialTheme.colorScheme.primary)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the width the radio button does not need, which keeps
            // the button at the row's end even for long names.
            Text(
                text = name,
                modifier = Modifier.padding(16.dp).weight(1f),
                style = materialTypography.bodyMedium
            )
            // This uses the same onclick as the card, so a tap on the button or anywhere else on
            // the card fires the same callback.
            RadioButton(
                selected = selected,
                onClick = onclick
            )

        }

    }
}

@Preview
@Composable
private fun UntPrev() {
    UniversityNameItem(
        name = "Kyambogo University",
        selected = false,
        onclick = {}
    )
}
