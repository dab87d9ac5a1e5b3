/*
 * Shows the images gathered by the university search agent as a titled, horizontally scrolling
 * grid, with one rounded, bordered thumbnail per scraped image. The caller supplies the agent
 * state and a Context. The Context only builds each Coil image request, while the state's current
 * scrapedImages list decides which cells exist. As an AnimatedVisibilityScope extension, it can
 * only be called inside animated-visibility content.
 */
package tech.belvizo.semester.universities.ui.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.belvizo.semester.R
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.universities.domain.agents.UniversitySearchAgentState
import tech.belvizo.semester.utils.getImageRequestBuilder

@Composable
internal fun AnimatedVisibilityScope.UniversityDataLayoutAnimatedContent(
    agentState: State<UniversitySearchAgentState>, context: Context
) {
    // Upper bound in dp for both the width and the height of each image, applied after its
    // paddings.
    val imageSize: Float = 120f

    Column(
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
    ) {

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        Text(
            "Images", style = MaterialTheme.typography.titleMedium
        )

        // With two fixed rows, each row gets (264 − 2×8)/2 = 124dp of height, so after the 8dp and
        // 4dp paddings on each side an image is held to 100dp tall, below the 120dp cap.
        LazyHorizontalStaggeredGrid(
            rows = StaggeredGridCells.Fixed(2), modifier = Modifier
                .fillMaxWidth(1f)
                .height(264.dp), contentPadding = PaddingValues(
                8f.dp
            )

        ) {

            // Reading the State inside the grid's content block makes the item list rebuild when
            // the agent publishes a new scrapedImages list.
            val scrapedImages: List<ImageItem> =
                agentState.value.scrapedImages

            // Cells follow list order, and an empty list leaves only the title and an empty 264dp
            // strip.
            items(scrapedImages) { item ->

                AsyncImage(
                    model = context.getImageRequestBuilder().apply {
                        crossfade(true)
                        // Coil shows this drawable when loading fails, and through fallback when
                        // the image URL is null.
                        error(R.drawable.semester_dark_theme)
                        fallback(R.drawable.semester_dark_theme)
                        data(item.imageUrl)
                    }.build(),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .padding(8.dp)
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(4.dp)
                        .heightIn(max = imageSize.dp)
                        .widthIn(max = imageSize.dp)
                )
            }
        }
    }
}
