/*
 * Draws the empty state for a course with no documents: a faded heading, a faded image and an
 * explanatory line, stacked in a padded, full-width, centred column. Only when isInEnrollmentList
 * is true are two buttons added below. The first hands taps to the caller's onContribute. The
 * second calls shareApp with the current Context.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.utils.shareApp

@Composable
fun NoCourseUnits(
    isInEnrollmentList: Boolean,
    onContribute: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(16.dp))
        // An alpha of .5 on the heading, and later on the image, dims them next to the
        // full-opacity explanation text.
        Text(
            text = "No Documents Added!",
            modifier = Modifier.alpha(.5f),
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Coil's AsyncImage accepts a drawable resource id as its model. The clip is applied
        // before the alpha, so the rounded shape is faded as a whole.
        AsyncImage(
            model = R.drawable.deserted_colored,
            contentDescription = "deserted land",
            modifier = Modifier
                .size(150.dp)
                .clip(shapes.small)
                .alpha(.5f)
        )
        // size sets both width and height to 16dp, but inside the column only the 16dp of height
        // affects the spacing.
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = "You, your friends and classmates can save your class documents here.",
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Both actions share this condition, so when it is false the screen offers no buttons at
        // all.
        if (isInEnrollmentList) {
            // Each button carries its own 16dp vertical padding, so the gap between the two
            // buttons is 32dp.
            OutlinedButton(
                onClick = onContribute,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(1f),
                content = {
                    Text(
                        text = "Open Semesters"
                    )
                }
            )

            // LocalContext is read inside the branch, so it is only read when the buttons are
            // shown.
            val context = LocalContext.current
            // Keyed on context, the lambda is reused across recompositions and rebuilt only if the
            // Context changes, so the Button keeps the same onClick.
            val onShare = remember(context) {
                { shareApp(context) }
            }

            Button(
                onClick = onShare,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(1f),
                content = {
                    Text(
                        text = "Share App"
                    )
                }
            )
        }
    }
}
