/*
 * Renders one entry of the proposed images list: the picture loaded from its local path, an
 * alt-text field below it, and a remove button drawn over the top-end corner. The entry is read
 * from `items` by index, but edits and removals are written to `images` at that same index, so the
 * index has to point at the same image in both lists. `isError` is shared by every entry: any
 * non-empty value marks each entry whose alt text is empty.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import tech.belvizo.semester.core.data.models.ImageItem

/**
 * Content of each image item in the propose data update images list.
 */
class ProposeImageItemContent(
    private val items: List<ImageItem>,
    private val isError: MutableState<String>,
    private val images: SnapshotStateList<ImageItem>,
) {

    /**
     * Reads the entry from `items[index]`, so an index outside `items` throws. Each keystroke
     * replaces `images[index]` with a copy of the entry carrying the new alt text. Removing an
     * entry shifts every later one down by one, so the entry at index 3 becomes index 2. Example:
     * with `isError` set to a message and empty alt text, the field shows the error. After typing
     * "a", the alt text is no longer empty, so the error clears even though `isError` keeps its
     * value.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Get image item
        val item = items[index]

        // Image item view
        Box(
            modifier = Modifier
                .padding(4.dp),
        ) {

            // The column centres the image above the text field. The `IconButton` is a later child
            // of the `Box`, so it is drawn on top of this column.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Image poster
                AsyncImage(
                    model = item.localPath,
                    contentDescription = "",
                    modifier = Modifier.clip(RoundedCornerShape(16.dp)),
                )

                // Alt text error state
                val altTextError = isError.value.isNotEmpty() && item.altText.isEmpty()

                // Alt text text-field
                OutlinedTextField(
                    value = item.altText,
                    onValueChange = {
                        images[index] = item.copy(altText = it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Descriptive alt text") },
                    placeholder = { Text("Alt text") },
                    isError = altTextError,
                    supportingText = {
                        if (!altTextError) Text("For screen reader users")
                        else Text("Alt description can't be empty.")
                    },
                )
            }

            // Remove image action button
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .background(
                        MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
                        CircleShape,
                    ),
                onClick = {
                    images.removeAt(index)
                },
            ) {
                // The button has a circle of the surface colour at 30% alpha behind it, so the
                // close icon stays visible over the image. The content description names the
                // action for screen readers.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Remove this image and its alt text",
                )
            }
        }
    }
}
