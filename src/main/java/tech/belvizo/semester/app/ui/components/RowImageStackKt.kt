/*
 * Draws a horizontal row of overlapping image thumbnails, limited to stackSize slots. Each
 * thumbnail is loaded asynchronously with Coil through a shared request builder. When there are
 * more images than slots, the last slot becomes a tile showing how many images are hidden. The
 * default colors come from the Material theme, so the stack blends with the surface behind it.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.belvizo.semester.R
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.utils.getImageRequestBuilder

@Composable
fun RowImageStack(
    modifier : Modifier = Modifier,
    imageList : List<ImageItem>,
    imageSize : Float = 40f,
    stackSize : Int = 5,
    overlap : Int = 14,
    imageShape : Shape = RoundedCornerShape(12),
    imageBorderColor : Color = MaterialTheme.colorScheme.surface,
    imageBackgroundColor : Color = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp),
    textColor : Color = MaterialTheme.colorScheme.onSurface,
) {
    // The request builder needs an Android Context, so it is read once from the composition here
    // and reused for every item.
    val context = LocalContext.current
    // Negative spacing pulls each item left over its neighbour by overlap dp. The border in the
    // surface color keeps the overlapping edges visible.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy((-overlap).dp)
    ) {
        // When the list overflows, one slot is kept for the "+N" counter
        val end =
            if (imageList.size <= stackSize) (stackSize) else (stackSize - 1)
        // Images are shown in descending imageUrl order, not in list order. Coil uses the error
        // drawable when a load fails and the fallback drawable when the data is null. Crop fills
        // the square and trims the excess.
        items(imageList.sortedByDescending { it.imageUrl }.take( end)) { image ->
            AsyncImage(
                model = getImageRequestBuilder(context)
                    .data(image.imageUrl)
                    .error(R.drawable.baseline_image_24)
                    .fallback(R.drawable.baseline_image_24)
                    .build(),
                contentDescription = image.altText,
                modifier = Modifier
                    .border(1.dp, imageBorderColor, imageShape)
                    .background(imageBackgroundColor, imageShape)
                    .clip(imageShape)
                    .size(imageSize.dp),
                contentScale = ContentScale.Crop
            )

        }

        // Example with 7 images and stackSize 5: end is 4, so four thumbnails are drawn and this
        // tile shows "+3".
        if (imageList.size > stackSize) {
            item {
                // The tile has the same border, background and size as a thumbnail, so it lines up
                // with the stack.
                Box(
                    modifier = Modifier
                        .border(1.dp, imageBorderColor, imageShape)
                        .background(imageBackgroundColor, imageShape)
                        .size(imageSize.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "+${imageList.size - end}",
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun RowImageStackPreview() {
    // Seven identical items exceed the default stackSize of 5, so the preview shows the overflow
    // tile.
    val imageList = List(7) {
        ImageItem(
            imageUrl = "https://www.google.com/imgres?imgurl=https%3A%2F%2Fwww.troy.edu%2F_assets%2F20-25-strategic-plan%2F_images%2Fstrategic-plan-600-1920-2.jpg&tbnid=5rQt-JNHD59WlM&vet=10CA4QxiAoAWoXChMI6KyKo5yaiAMVAAAAAB0AAAAAEAc..i&imgrefurl=https%3A%2F%2Fwww.troy.edu%2Fabout-us%2Ftroy-campus%2Findex.html&docid=PLqf21LEtOxESM&w=1920&h=600&itg=1&q=University%20campus&ved=0CA4QxiAoAWoXChMI6KyKo5yaiAMVAAAAAB0AAAAAEAc"
        )
    }
    RowImageStack(imageList = imageList)
}
