/*
 * Shows a prompt, a search bar and a two-row horizontally scrolling staggered grid of remote
 * images, and lets the user pick one image. Each edit of the search text goes straight to
 * onQueryChange, and the search action does nothing. While showPlaceholder is true, the grid holds
 * 18 empty cells instead of images. Tapping an image stores it in remembered local state, which
 * draws a primary-colour border around it, and reports it through onImageSelected.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.belvizo.semester.core.data.models.ImageItem

@Composable
fun PexelsHorizontalImagePicker(
    images: List<ImageItem>,
    showPlaceholder:Boolean,
    isDark: Boolean = false,
    modifier: Modifier = Modifier,
    onQueryChange: (String) -> Unit = {},
    onImageSelected: (ImageItem) -> Unit
) {
        // This selection is never cleared when images changes, so the border appears on any new
        // item that compares equal to the stored one.
        var selectedImage by remember { mutableStateOf<ImageItem?>(null) }

        val textColor = if (isDark) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.onSurface

        Text(text = "Search for a suitable Image for your course", color = textColor)
        Spacer(Modifier.padding(8.dp))
        CustomSearchBar(
            onTextChange = onQueryChange,
            onSearch = {}
        )
        Spacer(Modifier.padding(8.dp))

        LazyHorizontalStaggeredGrid(
            rows = StaggeredGridCells.Fixed(2),
            modifier = modifier.height(300.dp)
        ) {
            if(showPlaceholder){
                // Each placeholder cell emits no content.
                items(18) {

                }
            }else{
                items(images.size) { index ->
                    val image = images[index]
                    // This shadows the modifier parameter, so the caller's modifier applies only
                    // to the grid. Clipping comes before clickable and border, so both the ripple
                    // and the border follow the 12dp rounded shape.
                    val modifier = Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            // Updating the state recomposes the grid, which moves the border to
                            // this image before the caller is notified.
                            selectedImage = image
                            onImageSelected(image)
                        }
                        .then(
                            if (selectedImage == image) {
                                Modifier.border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp))
                            } else Modifier
                        )


                    AsyncImage(
                        model = image.imageUrl,
                        contentDescription = image.altText,
                        modifier = modifier
                    )
                }
            }

        }

}
