/*
 * Shows a horizontally swipeable row of image cards, each with its picture cropped to fill the
 * card and its alt text as a caption over a fading gradient. The pager state holds the current
 * page and scroll fraction, and each card's graphics layer reads them to dim cards further from
 * the centred one. Taps on a card report that image through onImageClick, while the pager itself
 * is wired to onAction.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil.compose.AsyncImage
import kotlin.math.absoluteValue
import tech.belvizo.semester.core.data.models.ImageItem

@Composable
fun HorizontalImagePager(
    modifier: Modifier = Modifier,
    images: List<ImageItem>,
    initialPage: Int = 0,
    onAction: () -> Unit = {},
    onImageClick: (ImageItem) -> Unit = {}
) {
    Box(modifier = modifier) {
        // The page count comes from a lambda reading images.size, so a new list changes the count,
        // while initialPage is only applied when the state is first remembered.
        val pagerState = rememberPagerState(initialPage = initialPage) { images.size }
        // Each page slot is 220dp wide and holds a 200dp card, leaving a 20dp gap; the 32dp start
        // padding insets the first card.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.clickable { onAction() },
            contentPadding = PaddingValues(start = 32.dp),
            pageSize = PageSize.Fixed(220.dp)
        ) { page ->
            Card(
                modifier = Modifier
                    .size(200.dp)
                    .clickable { onImageClick(images[page]) }
                    .graphicsLayer {
                        // Fade pages out as they move away from the current position
                        val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                        // The distance from the current position is clamped to 0..1 and mapped
                        // onto alpha 0.5..1; for example, an offset of 0 gives 1.0, an offset of
                        // 0.5 gives lerp(0.5, 1.0, 0.5) = 0.75, and an offset of 1 or more gives
                        // 0.5.
                        alpha = lerp(0.5f, 1.0f, 1.0f - pageOffset.absoluteValue.coerceIn(0.0f, 1.0f))
                    }
            ) {
                // Pages are indexed directly into images, so page must stay below images.size,
                // which the pager's page count keeps.
                val item = images[page]
                Box(modifier = Modifier.fillMaxSize()) {
                    AsyncImage(
                        model = item.imageUrl,
                        contentDescription = item.altText,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The six colour stops are evenly spaced, so the overlay ramps from
                    // transparent to 85% of the theme background over the top 60% of the caption
                    // area and stays at 85% for the bottom 40%, keeping the text readable over the
                    // photo.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(1.0f)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        MaterialTheme.colorScheme.background.copy(alpha = 0.45f),
                                        MaterialTheme.colorScheme.background.copy(alpha = 0.75f),
                                        MaterialTheme.colorScheme.background.copy(alpha = 0.85f),
                                        MaterialTheme.colorScheme.background.copy(alpha = 0.85f),
                                        MaterialTheme.colorScheme.background.copy(alpha = 0.85f)
                                    )
                                )
                            )
                            .padding(vertical = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The same altText serves as the visible caption and the image's content
                        // description.
                        Text(text = item.altText, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}
