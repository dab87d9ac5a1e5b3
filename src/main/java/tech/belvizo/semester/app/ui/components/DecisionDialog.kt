/*
 * Shows a modal prompt with two choices: a card with a bold title, a centered message and a row of
 * two buttons, negative on the left and positive on the right. Each button calls its own callback.
 * A back press or an outside tap calls onDismiss instead, so a caller that treats dismissal as
 * declining must pass the same action twice. Nothing here hides the dialog; it stays up until the
 * caller stops composing it.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

@Composable
fun DecisionDialog(
	title: String,
	message: String,
	negativeButtonText: String,
	positiveButtonText: String,
	onDismiss: () -> Unit,
	positiveOutcome: () -> Unit,
	negativeOutcome: () -> Unit,
) = Dialog(
	onDismissRequest = onDismiss,
) {
	ElevatedCard(
		modifier = Modifier
			.padding(16.dp),
		shape = MaterialTheme.shapes.medium,
		colors = CardDefaults.elevatedCardColors(
			containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)
		)
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(16.dp),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				text = title,
				fontSize = 24.sp,
				fontWeight = FontWeight.Bold
			)
			Spacer(modifier = Modifier.height(16.dp))
			Text(
				text = message,
				textAlign = TextAlign.Center
			)
			Spacer(modifier = Modifier.height(16.dp))
			// Both buttons have weight 1f, so they split the width left over after the fixed gaps
			// equally. spacedBy puts 16dp between every child, including the Spacer, so the
			// visible gap is 16 + 8 + 16 = 40dp.
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(16.dp)
			) {
				OutlinedButton(
					onClick = negativeOutcome,
					modifier = Modifier.weight(1f, fill = true)
				) {
					Text(negativeButtonText)
				}
				Spacer(modifier = Modifier.width(8.dp))
				Button(
					onClick = positiveOutcome,
					modifier = Modifier.weight(1f, fill = true)
				) {
					Text(positiveButtonText)
				}
			}
		}
	}
}
