/*
 * Draws a "Submit" label at 16 sp and must be called inside a row content block.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
private fun RowScope.AskForProfessionLambda2() {
    // TextAlign.Center centers lines within the Text's own width, not the Text within the row.
    Text("Submit", fontSize = 16.sp, textAlign = TextAlign.Center)
}
