/*
 * Renders one user chat message as a right-aligned bubble showing, by priority, a remote image, an
 * in-memory bitmap, an AI command chip with title and icon, or plain text, plus an optional
 * image-prompt label. After each layout pass the row's window position goes to
 * onCoordinatesChanged, which turns the row's top edge into a progress fraction of maxWidth and
 * writes a colour into backgroundColorState. Every bubble background reads that state, so a
 * position change recomposes them with the new colour.
 */
package tech.belvizo.semester.chat.ui.components

import android.animation.ArgbEvaluator
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.getImageRequestBuilder

/**
 * maxWidth serves as the vertical span used to normalise the row's top edge; a value of 0 or less
 * turns off colour updates and leaves the initial tertiaryContainer colour.
 */
@Composable
fun UserChatMessageLayout(message: ChatMessage, maxWidth: Float) {
    // Remembered so one evaluator is reused across recompositions instead of being reallocated
    // each time.
    val evaluator = remember { ArgbEvaluator() }
    val colors = MaterialTheme.colorScheme
    val textColor = colors.onTertiaryContainer
    val back = colors.tertiaryContainer
    val context = LocalContext.current
    // Seeded with the container colour only on first composition; after that only
    // onCoordinatesChanged writes it.
    val backgroundColorState = remember { mutableStateOf(back) }

    // Both colour arguments are the current container colour; the callback runs after each
    // placement, so moving or scrolling the row rewrites the state.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .onGloballyPositioned { coordinates ->
                onCoordinatesChanged(
                    maxWidth,
                    back,
                    back,
                    evaluator,
                    backgroundColorState,
                    coordinates
                )
            },

        horizontalArrangement = Arrangement.End
    ) {
        // Weights 0.2 and 0.8 keep the bubble within the rightmost 80% of the row.
        Spacer(
            modifier = Modifier.weight(.2f)
        )
        Box(
            modifier = Modifier.weight(.8f),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Branches are exclusive: a non-empty imageUrl wins over a bitmap, which wins over an
            // AI command; plain text shows only when none of them is present.
            if (message.imageUrl.isNotEmpty()) {
                // The builder comes from the shared helper, and the URL is attached before build()
                // produces the Coil request.
                val request = getImageRequestBuilder(context = context)
                request.data(message.imageUrl)

                AsyncImage(
                    model = request.build(),
                    contentDescription = "AI Icon",
                    modifier = Modifier
                        .size(300.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Crop
                )
            } else if (message.bitmap != null) {
                Image(
                    bitmap = message.bitmap!!.asImageBitmap(),
                    contentDescription = "AI Icon",
                    modifier = Modifier
                        .size(300.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Crop
                )
            } else if (message.aiCommand != null) {
                // The chip is pinned to the bottom end and pushed 8dp down so it overlaps the box
                // edge.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(y = 8.dp)
                        .background(
                            backgroundColorState.value,
                            RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp, bottomStart = 18.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = message.aiCommand!!.title,
                        color = textColor,
                        fontSize = 12.sp
                    )
                    val request = getImageRequestBuilder(context = context)
                    request.data(message.aiCommand!!.iconUrl)
                    AsyncImage(
                        model = request.build(),
                        contentDescription = message.aiCommand!!.title,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(20.dp)
                    )
                }
            } else {
                Text(
                    text = message.content,
                    modifier = Modifier
                        .background(
                            backgroundColorState.value,
                            RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp, bottomStart = 18.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light
                )
            }
            // The label is drawn in addition to whichever branch rendered above, overlaid at the
            // same bottom-end spot as the command chip.
            if (message.imagePrompt.isNotEmpty()) {
                // Messages newer than this timestamp show their content instead of the stored prompt
                val imagePrompt =
                    if (message.timestamp > 1717349825704L) message.content else message.imagePrompt

                Text(
                    text = imagePrompt,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(y = 8.dp)
                        .background(
                            backgroundColorState.value,
                            RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp, bottomStart = 18.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    color = textColor,
                    fontSize = 12.sp
                )
            }
        }

    }
}

/**
 * Turns the row's window top into a 0..1 progress: the top is clamped to [0, maxWidth] and divided
 * by maxWidth, so maxWidth 1000 and top 250 give 0.25, top -40 (row partly above the window) gives
 * 0 and top 1200 gives 1.
 */
private fun onCoordinatesChanged(
    maxWidth: Float,
    startColor: Color,
    endColor: Color,
    evaluator: ArgbEvaluator,
    backgroundColorState: MutableState<Color>,
    coordinates: LayoutCoordinates
) {
    // Guards the division; with maxWidth 0 or below the state keeps its previous colour.
    if (maxWidth > 0.0f) {
        val currentScale = coordinates.boundsInWindow().top.coerceIn(0.0f, maxWidth) / maxWidth
        backgroundColorState.value =
            Utils.getColorAtProgress(currentScale, startColor, endColor, evaluator)
    }
}
