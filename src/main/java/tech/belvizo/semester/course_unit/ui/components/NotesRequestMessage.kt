/*
 * Shows the empty state for a course unit that has no documents: a centred title, a faded
 * illustration, an explanation and two actions. The main button hands control back to the caller
 * through onShare, so the caller decides what sharing documents means. The text button invites
 * people by sharing the app through the current Context.
 */
package tech.belvizo.semester.course_unit.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.materialTypography as MaterialTypography
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.utils.shareApp

@Composable
fun NotesRequestMessage(
	onShare: () -> Unit
) {
	// Context is read once during composition, so the click lambda below can call shareApp without
	// reading a composition local inside a callback.
	val context = LocalContext.current

	// The two padding calls stack, giving 16 + 16 = 32dp at the top and 16dp on the other sides.
	Column(modifier = Modifier
		.fillMaxWidth()
		.padding(top = 16.dp)
		.padding(16.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.CenterHorizontally) {

		Text(
			text = "No Documents Added.",
			modifier = Modifier
				.fillMaxWidth(),
			textAlign = TextAlign.Center,
			style = MaterialTypography.titleMedium,
		)

		// spacedBy also puts 8dp on each side of this Spacer, so the title and the image end up 8
		// + 16 + 8 = 32dp apart.
		Spacer(modifier = Modifier.size(16.dp))
		// Coil loads the drawable by its resource id, and the image is clipped to the theme's
		// medium shape at half opacity.
		AsyncImage(
			model = R.drawable.deserted_colored,
			contentDescription = "deserted land",
			modifier = Modifier
				.size(150.dp)
				.clip(shapes.medium)
				.alpha(0.5f))

		Spacer(modifier = Modifier.size(16.dp))

		Text(
			text = "You, your friends and classmates can save " +
					"your class documents here.",
			modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp,
				bottom = 16.dp, top = 0.dp),
			textAlign = TextAlign.Center
		)

		// onShare is passed straight through, so this composable keeps no state of its own for
		// sharing.
		Button(onClick = onShare, modifier = Modifier.fillMaxWidth()) { Text("Share Documents") }

		TextButton(onClick = {
			context.shareApp()
		}) { Text("Invite course mates") }
		// Together with the 8dp spacedBy gap, this leaves 40dp under the invite button, before the
		// column's 16dp padding.
		Spacer(modifier = Modifier.height(32.dp))
	}
}


@Composable
@Preview
private fun NotesRequestPreview() {
	// The preview passes an empty lambda, so tapping Share Documents does nothing there.
	NotesRequestMessage(){}
}
