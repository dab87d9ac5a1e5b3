/*
 * Renders one AI action as a tappable card with its icon and a two-line title, and swaps it for a
 * shimmer placeholder after a tap. A tap sets a remembered loading flag when canLoad is true and
 * always calls onActionClicked. Two AnimatedVisibility blocks with opposite conditions on that
 * flag show either the card or the placeholder. A LaunchedEffect keyed on the flag clears it after
 * eight seconds, which brings the card back.
 */
package tech.belvizo.semester.ai_actions.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.app.ui.components.shimmerEffect
import tech.belvizo.semester.utils.getImageRequestBuilder

@Composable
fun AiActionCard(
    modifier: Modifier = Modifier,
    action: AiAction,
    canLoad: Boolean = true,// decides visibility of loading state when clicked
    onActionClicked: () -> Unit = {},
){
    // Integer math in dp: a 360 dp wide screen gives 360 * 4 / 7 = 205 after truncation. Only the
    // placeholder uses this cap; the card itself is a fixed 130 dp.
    val width = LocalConfiguration.current.screenWidthDp * 4 / 7


    // remember keeps the flag across recompositions but not after the card leaves composition, so
    // a newly shown card starts out not loading.
    var isLoading by remember {
        mutableStateOf(false)
    }


    // after 8seconds revert back to initial state
    LaunchedEffect(isLoading) {
        // The effect restarts on every change of the flag. When the flag flips back to false, the
        // running delay is cancelled and this branch is skipped, so only a true value starts the
        // timer.
        if (isLoading){
            delay(8_000)
            isLoading = false
        }
    }

    // Only the exit is set to a fade; when the card returns, AnimatedVisibility uses its default
    // enter transition. The caller's modifier reaches only this card, not the placeholder.
    AnimatedVisibility(visible = !isLoading, exit = fadeOut()) {
        Column(
            modifier = modifier
                .clickable {
                    // With canLoad false the card stays visible, but the callback still runs on
                    // every tap.
                    if (canLoad) isLoading = true
                    onActionClicked()
                }
                .wrapContentHeight()
                .width(130.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.tertiaryContainer, RoundedCornerShape(8.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Column {
                // A new request is built on each recomposition, with the icon URL and crossfade
                // enabled so the icon fades in once it has loaded.
                val imageRequestBuilder = getImageRequestBuilder(LocalContext.current)
                imageRequestBuilder.data(action.iconUrl)
                imageRequestBuilder.crossfade(true)
                AsyncImage(
                    model = imageRequestBuilder.build(),
                    contentDescription = action.title,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(modifier = Modifier.size(8.dp))

            // title
            Text(
                text = action.title,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )

        }
    }
    // Shown only while loading: two empty texts sized to 24 dp and 48 dp and drawn with
    // shimmerEffect stand in for the icon and the title.
    AnimatedVisibility(visible = isLoading, enter = fadeIn()) {
        Column(modifier = Modifier
            .wrapContentHeight()
            .widthIn(max = width.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.tertiaryContainer, RoundedCornerShape(8.dp))
            .padding(12.dp)){
            Text(
                text = "",
                modifier = Modifier
                    .size(24.dp)
                    .shimmerEffect(cornerRadius = 4.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "",
                modifier = Modifier
                    .size(48.dp)
                    .shimmerEffect(cornerRadius = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
