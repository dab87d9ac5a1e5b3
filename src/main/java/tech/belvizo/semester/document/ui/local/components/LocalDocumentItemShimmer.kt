/*
 * Draws a fixed loading placeholder for a local document list row: a 32dp icon on the left and a
 * column holding two empty text lines, with the shimmerEffect modifier applied to the icon and to
 * each line. It takes no parameters and reads no state, so every call lays out the same shapes,
 * with the full-width first line and the 180dp second line setting the placeholder's visible
 * proportions.
 */
package tech.belvizo.semester.document.ui.local.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.shimmerEffect

@Composable
fun LocalDocumentItemShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Modifier order matters here: size fixes the 32dp box before shimmerEffect is applied, a
        // zero corner radius keeps the shimmer square, and alpha then draws the image at half
        // opacity.
        Image(
            painter = painterResource(R.drawable.pdf_3),
            modifier = Modifier
                .size(32.dp)
                .shimmerEffect(cornerRadius = 0.dp)
                .alpha(alpha = 0.5f),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )

        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With empty text the bar's height comes from the 14sp line height, and fillMaxWidth
            // stretches it across the column.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .shimmerEffect(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Keeps the two shimmer bars from merging into one block.
            Spacer(modifier = Modifier.height(height = 8.dp))

            // A fixed 180dp width keeps this bar the same length whatever the screen width.
            Text(
                text = "",
                modifier = Modifier
                    .width(180.dp)
                    .shimmerEffect(),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.86f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
