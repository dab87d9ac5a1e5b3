/*
 * Draws a course as a tappable card and also offers a shimmer placeholder with the same padding
 * and image size. Because of that, the list keeps its layout when real cards replace the
 * placeholders.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.course.data.models.Course

/**
 * One course in a list: cover photo, title, and code with duration. A tap anywhere calls
 * onMenuClick.
 */
@Composable
fun CourseCard(
    course: Course,
    modifier: Modifier = Modifier,
    onMenuClick: () -> Unit,
) {
    // clip comes before clickable, so the touch ripple stays inside the same medium shape the card
    // is drawn with.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clip(shapes.medium)
            .clickable { onMenuClick() },
        shape = shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)
        )
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cover is cropped to fill a 56 dp square clipped to the small shape; the
            // surfaceVariant background shows wherever no image is drawn.
            AsyncImage(
                model = course.image,
                contentDescription = course.title,
                modifier = Modifier
                    .size(56.dp)
                    .clip(shapes.small)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
            Column {
                // The title may take two lines and then ends in an ellipsis.
                Text(
                    text = course.title,
                    style = MaterialTheme.typography.titleLarge,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(4.dp))
                // Empty parts are dropped before joining, so the separator appears only between
                // two values: code "CS101" with an empty duration gives "CS101", and two empty
                // parts give empty text.
                Text(
                    text = listOf(course.code, course.duration).filter { it.isNotEmpty() }.joinToString(" • "),
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.alpha(0.6f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Placeholder laid out like a CourseCard, shown while the courses load.
 */
@Composable
fun CourseShimmerItem(
    modifier: Modifier = Modifier,
) {
    // The same 16 by 4 dp outer padding as CourseCard plus its inner 12 dp, so the placeholder
    // lines up with a real card.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stands in for the 56 dp cover image.
        Spacer(Modifier.size(56.dp).shimmerEffect(cornerRadius = 8.dp))
        Spacer(Modifier.width(12.dp))
        Column {
            // A title bar at 70 percent width; the bar below it is 40 percent wide and dimmed like
            // the real second line.
            Spacer(Modifier.fillMaxWidth(0.7f).height(16.dp).shimmerEffect(cornerRadius = 8.dp))
            Spacer(Modifier.height(8.dp))
            Spacer(Modifier.fillMaxWidth(0.4f).height(12.dp).shimmerEffect(cornerRadius = 8.dp).alpha(0.6f))
        }
    }
}
