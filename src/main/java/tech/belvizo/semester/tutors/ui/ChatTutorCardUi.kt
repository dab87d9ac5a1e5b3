/*
 * Renders one horizontal row with a tutor's avatar beside its title, optionally followed by a
 * "Chat Settings" label. The avatar is loaded from the tutor's icon URL through an image request
 * built from the current context. A Lottie animation takes its place when that URL is empty. The
 * caller's modifier is applied only to the outer row.
 */
package tech.belvizo.semester.tutors.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import tech.belvizo.semester.app.ui.components.TutorLottie
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.utils.getImageRequestBuilder

@Composable
fun ChatTutorCardUi(
    tutor: Tutor,
    hideSettings: Boolean = false,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only an empty string selects the placeholder; any non-empty value, valid or not, is
        // handed to AsyncImage.
        if (tutor.iconUrl.isNotEmpty()) {
            AsyncImage(
                model = context.getImageRequestBuilder()
                    .data(tutor.iconUrl)
                    .build(),
                contentDescription = "Presenter Image",
                modifier = Modifier.size(50.dp).clip(CircleShape),
                contentScale = ContentScale.FillBounds
            )
        } else {
            // Placeholder animation when the tutor has no icon
            TutorLottie(
                modifier = Modifier
                    .size(40.dp)
            )
        }
        Spacer(Modifier.size(16.dp))

        // Weight 1f gives the text column all width left after the avatar and spacer, so long
        // titles wrap instead of widening the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = tutor.title,
                style = MaterialTheme.typography.titleMedium
            )
            // With hideSettings at its default of false, the label is shown.
            if (!hideSettings) {
                Text(
                    text = "Chat Settings",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp
                )
            }
        }
    }
}
