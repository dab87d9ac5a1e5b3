/*
 * Compose UI for showing and entering one-to-five star ratings. RatingDisplayLayout averages a
 * list of Rating values and shows that average as a number, a read-only star bar and a review
 * count. RatingLayout shows a title, a given rating and a tappable star bar. StarRatingBar holds
 * no state: a tap only reports the chosen value, so the caller must pass that value back in as
 * rating before the stars change. Each preview renders its composable twice on a Pixel 4 profile,
 * once in light mode and once in night mode.
 */
package tech.belvizo.semester.app.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.core.data.models.Rating
import java.util.Locale

@Composable
fun RatingDisplayLayout(
    modifier: Modifier = Modifier,
    ratings: List<Rating>
) {
    // Float division keeps the fraction, so the preview's 30 / 7 gives 4.2857 rather than 4. An
    // empty list gives 0.
    val average = if (ratings.isEmpty()) 0f else ratings.sumOf { it.rating } / ratings.size.toFloat()

    Column(
        modifier = modifier,
    ) {
        Text(
            text = "Overall Rating",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            fontSize = 16.sp,
        )

        Spacer(modifier = Modifier.size(8.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // Rounds to one decimal in the device locale, so 4.2857 shows as "4.3", or "4,3" in
            // locales that use a decimal comma.
            Text(
                text = String.format(Locale.getDefault(), "%.1f", average),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 48.sp,
            )

            Spacer(modifier = Modifier.size(8.dp))

            Column {
                // Stars fill only while their index is at most the average, so 4.2857 fills four
                // stars. The number above rounds to nearest, which means 4.96 reads "5.0" beside
                // four filled stars. With enabled false the stars get no click handler, and the
                // empty callback is never called.
                StarRatingBar(
                    rating = average,
                    enabled = false,
                    starSize = 28.dp,
                    onRatingChanged = {},
                )

                // The count is simply the list size, so it includes every entry whatever its
                // rating.
                Text(
                    text = "${ratings.size} Reviews",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
        }
    }
}

@Preview(
    showBackground = true,
    device = Devices.PIXEL_4,
)
@Preview(
    showBackground = true,
    device = Devices.PIXEL_4,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun RatingDisplayPreview() {
    // The seven ratings sum to 30, giving 30 / 7 = 4.2857. This renders "4.3", four filled stars
    // and "7 Reviews".
    RatingDisplayLayout(
        ratings = listOf(
            Rating(
                rating = 5,
            ),
            Rating(
                rating = 3,
            ),
            Rating(
                rating = 4,
            ),
            Rating(
                rating = 5,
            ),
            Rating(
                rating = 3,
            ),
            Rating(
                rating = 5,
            ),
            Rating(
                rating = 5,
            ),
        )
    )
}

/**
 * Shows the rating exactly as given and forwards star taps unchanged. Taps arrive as whole values
 * from 1f to 5f, and the caller is responsible for storing them.
 */
@Composable
fun RatingLayout(
    title: String, rating: Float, modifier: Modifier = Modifier, onRatingChanged: (Float) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Uses the same one-decimal, locale-aware format as the overall display, so 4f reads
        // "4.0".
        Text(
            text = String.format(Locale.getDefault(), "%.1f", rating),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 48.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        StarRatingBar(rating = rating, onRatingChanged = onRatingChanged)
    }
}

@Preview(
    showBackground = true,
    device = Devices.PIXEL_4,
)
@Preview(
    showBackground = true,
    device = Devices.PIXEL_4,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun RatingScreenPreview() {
    // With rating 4f the first four stars fill and the fifth stays an outline.
    RatingLayout(
        title = "Overall Rating",
        rating = 4f,
        onRatingChanged = {},
    )
}

@Composable
fun StarRatingBar(
    rating: Float,
    enabled: Boolean = true,
    starSize: Dp = 36.dp,
    modifier: Modifier = Modifier,
    onRatingChanged: (Float) -> Unit
) {
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each star builds its own modifier, so it carries only its own click handler
        for (i in 1..5) {
            var starModifier = Modifier.size(starSize)
            if (enabled) {
                // A tap reports the star's index as a Float, so the only values this bar can emit
                // are 1f through 5f. It cannot produce zero or a half star.
                starModifier = starModifier.clickable { onRatingChanged(i.toFloat()) }
            }
            // The index is compared with the Float rating. A rating of 0 or below leaves every
            // star as a gray outline, while a rating of 5 or more fills all five stars in amber.
            Icon(
                imageVector = if (i <= rating) Icons.Filled.Star else Icons.Filled.StarBorder,
                contentDescription = "Star",
                modifier = starModifier,
                tint = if (i <= rating) Color(0xFFFFA000) else Color.Gray
            )
        }
    }
}

@Preview(
    showBackground = true,
    device = Devices.PIXEL_4,
)
@Preview(
    showBackground = true,
    device = Devices.PIXEL_4,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun StarRatingBarPreview() {
    // Uses the default enabled state and 36 dp stars, so this preview shows the interactive form
    // of the bar.
    StarRatingBar(
        rating = 4f,
        onRatingChanged = {},
    )
}
