/*
 * Renders proposed edits to data fields as cards that show each old value next to its new one, and
 * groups them in a collapsible section. ProposedDataUpdatesSection sorts the updates by descending
 * timestamp. It shows them either as a stacked preview of non-interactive cards or as a list of
 * interactive ProposedDataItemLayout cards, and binds each card's Accept and Decline to that
 * update. Each card keeps its own remembered state: expansion, the picked option, whether results
 * are revealed, and which image list is open in a pager beneath it. Tallies add the user's new
 * choice locally on top of the stored vote lists.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Badge
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import dev.jeziellago.compose.markdowntext.MarkdownText
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.HorizontalImagePager
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.IconTextRow
import tech.belvizo.semester.app.ui.components.ImageText
import tech.belvizo.semester.app.ui.components.ImageTextRow
import tech.belvizo.semester.app.ui.components.PollOption
import tech.belvizo.semester.app.ui.components.RowImageStack
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.getImageRequestBuilder

/**
 * The same string fills every image field of the sample update below, including the reviewer
 * photo.
 */
private const val SAMPLE_IMAGE_URL = "https://www.google.com/imgres?imgurl=https%3A%2F%2Fwww.troy.edu%2F_assets%2F20-25-strategic-plan%2F_images%2Fstrategic-plan-600-1920-2.jpg&tbnid=5rQt-JNHD59WlM&vet=10CA4QxiAoAWoXChMI6KyKo5yaiAMVAAAAAB0AAAAAEAc..i&imgrefurl=https%3A%2F%2Fwww.troy.edu%2Fabout-us%2Ftroy-campus%2Findex.html&docid=PLqf21LEtOxESM&w=1920&h=600&itg=1&q=University%20campus&ved=0CA4QxiAoAWoXChMI6KyKo5yaiAMVAAAAAB0AAAAAEAc";

/**
 * Default for ProposedDataItemLayout's proposedUpdate parameter. It fills every kind of change, so
 * all four value rows render: text, number, single image and image lists of 5 and 15. Its 20 up
 * and 20 down votes use generated ids.
 */
val sampleProposedUpdate = DataUpdate(
    reviewer = Student(id = "consequat", name = "Jane Doe", profilePhoto = SAMPLE_IMAGE_URL),
    field = "University Name",
    text = "Retsem Institute Of I.T",
    originalText = "Retsem Institute Of Technology",
    number = 30,
    originalNumber = 3956,
    image = ImageItem(SAMPLE_IMAGE_URL),
    originalImage = ImageItem(SAMPLE_IMAGE_URL),
    imageList = List(size = 5) { ImageItem(SAMPLE_IMAGE_URL) },
    originalImageList = List(size = 15) { ImageItem(SAMPLE_IMAGE_URL) },
    upVotes = List(size = 20) { Utils.autoId() },
    downVotes = List(size = 20) { Utils.autoId() },
)

/**
 * Arrow between an old and a new value. The empty text leaves only the 15-sized icon.
 */
@Composable
private fun ArrowIcon() {
    IconTextRow(
        text = IconText(vector = Icons.AutoMirrored.Filled.ArrowForward, text = "", iconSize = 15)
    )
}

/**
 * Shows one image through the app's request builder. The same drawable is used while loading and
 * on failure. The clip is applied before the size, so the 16dp rounding holds at every animated
 * size.
 */
@Composable
private fun DataReviewImageLayout(
    modifier: Modifier = Modifier,
    item: ImageItem,
    size: Dp = 40.dp
) {
    val context = LocalContext.current
    AsyncImage(
        model = context.getImageRequestBuilder()
            .data(item.imageUrl)
            .placeholder(R.drawable.baseline_image_24)
            .error(R.drawable.baseline_image_24)
            .build(),
        contentDescription = item.altText,
        modifier = modifier
            .clip(shape = RoundedCornerShape(16.dp))
            .size(size = size),
        contentScale = ContentScale.Crop
    )
}

/**
 * One proposed update as a card, with up to four rows: text, number, single image and image lists.
 * Each row appears only when its new value is set. Clicking an interactive card expands it: fonts
 * and images grow, and the Accept and Decline poll appears. A non-interactive card has no click
 * handler and so can never expand or show the poll. Tapping an image stack opens that list in a
 * pager under the card.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProposedDataItemLayout(
    modifier: Modifier = Modifier,
    proposedUpdate: DataUpdate = sampleProposedUpdate,
    userId: String = "",
    interactive: Boolean = true,
    onAccept: () -> Unit = {},
    onDecline: () -> Unit = {}
) {
    var isExpanded by remember { mutableStateOf(value = false) }
    // A non-empty value opens HorizontalImagePager below the card. Both of the pager's callbacks
    // reset it to empty, which closes the pager.
    var imageList by remember { mutableStateOf<List<ImageItem>>(value = emptyList()) }
    // An interactive card toggles itself on click and ignores the passed modifier
    val cardModifier = if (interactive) Modifier.clickable { isExpanded = !isExpanded } else modifier
    var selectedOption by remember { mutableStateOf<String?>(value = null) }
    // Results are shown right away to the reviewer and to users who already voted
    var reveal by remember {
        mutableStateOf(
            value = proposedUpdate.reviewer.id == userId ||
                proposedUpdate.upVotes.contains(element = userId) ||
                proposedUpdate.downVotes.contains(element = userId)
        )
    }
    // Counts the user's fresh pick on top of the stored votes, unless their id is already in that
    // list. Example: 20 up and 20 down votes, and a user not in either list picks Yes. Accept
    // shows 21 out of a total of 41. Switching to No moves the extra 1 to Decline, so the total
    // stays 41.
    val acceptAddition = if (selectedOption == "Yes" && !proposedUpdate.upVotes.contains(element = userId)) 1 else 0
    val declineAddition = if (selectedOption == "No" && !proposedUpdate.downVotes.contains(element = userId)) 1 else 0

    // The outer Column places the pager below the bordered card, outside its border and padding.
    Column {
        Column(
            modifier = cardModifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
                    shape = RoundedCornerShape(12.dp)
                )
                .background(
                    color = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(all = 16.dp)
        ) {
            // The header is drawn at 70% opacity.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.7f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageTextRow(
                    imageText = ImageText(
                        text = proposedUpdate.reviewer.name,
                        painter = rememberAsyncImagePainter(
                            model = proposedUpdate.reviewer.profilePhoto,
                            placeholder = painterResource(id = R.drawable.account)
                        )
                    )
                )

                MarkdownText(
                    markdown = "wants to update **${proposedUpdate.field}** from",
                    style = LocalTextStyle.current.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 11.sp
                    )
                )

            }

            Spacer(modifier = Modifier.size(size = 4.dp))

            if (proposedUpdate.text.isNotEmpty()) {
                FlowRow(verticalArrangement = Arrangement.Center) {
                    // Font size animates from 11 to 16 while the card is expanded.
                    val fontSize by animateIntAsState(targetValue = if (!isExpanded) 11 else 16)

                    Text(text = proposedUpdate.originalText.ifEmpty { "-" }, fontSize = fontSize.sp)

                    ArrowIcon()

                    Text(text = proposedUpdate.text, fontSize = fontSize.sp, fontWeight = FontWeight.Light)
                }
            }

            // Any number below 0 means no numeric change, so the row is hidden.
            if (proposedUpdate.number > -1) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = proposedUpdate.originalNumber.toString().ifEmpty { "-" })

                    ArrowIcon()

                    Text(text = proposedUpdate.number.toString())
                }
            }

            // An original image of null falls back to a default ImageItem, so the left slot still
            // renders.
            if (proposedUpdate.image != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Images animate from 40dp to 120dp while the card is expanded.
                    val imageSize by animateDpAsState(
                        targetValue = if (isExpanded) 120.dp else 40.dp,
                        label = ""
                    )

                    DataReviewImageLayout(item = proposedUpdate.originalImage ?: ImageItem(), size = imageSize)

                    ArrowIcon()

                    DataReviewImageLayout(item = proposedUpdate.image, size = imageSize)
                }
            }

            if (proposedUpdate.imageList.isNotEmpty()) {
                // Unlike the single image, the stacks shrink from 40dp to 32dp when expanded. The
                // Dp's float value is passed as imageSize.
                val stackSize by animateDpAsState(
                    targetValue = if (isExpanded) 32.dp else 40.dp,
                    label = ""
                )
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no original list, a dash stands for the missing old value.
                    if (proposedUpdate.originalImageList.isNotEmpty()) {
                        RowImageStack(
                            modifier = if (!interactive) Modifier else Modifier.clickable {
                                // Preview cards never open the pager, and the stack leaves the
                                // click to the preview.
                                if (interactive) {
                                    imageList = proposedUpdate.originalImageList
                                }
                            },
                            imageList = proposedUpdate.originalImageList,
                            imageSize = stackSize.value
                        )
                    } else {
                        Text(text = "-")
                    }

                    ArrowIcon()

                    // In interactive mode, tapping the new stack opens the proposed images in the
                    // pager.
                    RowImageStack(
                        modifier = if (!interactive) Modifier else Modifier.clickable { if (interactive) imageList = proposedUpdate.imageList },
                        imageList = proposedUpdate.imageList,
                        imageSize = stackSize.value
                    )
                }

                // Adds spacing under the stacks only when expanded, ahead of the poll.
                AnimatedVisibility(visible = isExpanded) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            AnimatedVisibility(visible = isExpanded) {
                Spacer(modifier = Modifier.size(size = 8.dp))

                Column(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.height(16.dp))

                    // Both options share the same total, so their shares add up to the whole.
                    // Either tap sets reveal before calling the caller's callback. The tap is
                    // recorded locally even if the callback does nothing.
                    PollOption(
                        text = "Accept",
                        current = proposedUpdate.upVotes.size + acceptAddition,

                        total = proposedUpdate.upVotes.size + proposedUpdate.downVotes.size + acceptAddition + declineAddition,
                        hasVoted = reveal,
                        isHighlighted = selectedOption == "Yes",
                        onSelect = {
                            selectedOption = "Yes"
                            reveal = true

                            onAccept()
                        })

                    PollOption(
                        text = "Decline",
                        current = proposedUpdate.downVotes.size + declineAddition,

                        total = proposedUpdate.upVotes.size + proposedUpdate.downVotes.size + acceptAddition + declineAddition,
                        hasVoted = reveal,
                        isHighlighted = selectedOption == "No",
                        onSelect = {
                            selectedOption = "No"
                            reveal = true

                            onDecline()
                        })
                }
            }
        }

        // The pager renders only while an image stack has filled imageList.
        if (
            imageList.isNotEmpty()
        ) {
            HorizontalImagePager(
                modifier = Modifier.padding(vertical = 16.dp),
                images = imageList,
                onAction = { imageList = listOf() }
            ) {
                imageList = listOf()
            }
        }
    }
}

/**
 * Header row with the title and a count badge, over the updates in one of two views. The stacked
 * preview shows while both flags are false. Clicking the preview sets isExpanded, which switches
 * to the full interactive list. A header click closes the list if it is open. Otherwise it toggles
 * expanded, which hides or restores the preview. Nothing renders inside the outer Column when the
 * list is empty.
 */
@Composable
fun ProposedDataUpdatesSection(
    proposedUpdate: List<DataUpdate>,
    userId: String,
    title: String = "Proposed Updates",
    isCollapsed: Boolean = false,
    onAccept: (DataUpdate) -> Unit,
    onDecline: (DataUpdate) -> Unit
) {
    Column {
        if (proposedUpdate.isNotEmpty()) {
            val listSize = proposedUpdate.size
            var isExpanded by remember { mutableStateOf(value = false) }
            // Starts from isCollapsed. Passing true hides the preview until the header is clicked.
            var expanded by remember { mutableStateOf(value = isCollapsed) }
            val explainer = "Click card for options"
            // With more than one card, an 8dp bottom pad while the list is closed leaves room
            // under the stack. Offsets move the cards without enlarging the Box.
            val modifier = if (listSize > 1) {
                Modifier.padding(bottom = (if (!isExpanded) 8 else 0).dp)
            } else {
                Modifier
            }

            Column(
                modifier = Modifier
                    .padding(all = 16.dp)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(all = 12.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            if (isExpanded) {
                                isExpanded = false
                            } else {
                                expanded = !expanded
                            }
                        }
                        .padding(start = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(0.85f),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The badge shows the number of updates, whichever view is open.
                    Badge(
                        containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp).copy(alpha = 0.7f)
                    ) {
                        Text(
                            text = "${proposedUpdate.size}",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                            fontSize = 12.sp
                        )
                    }
                }

                // The hint is shown only with the full list open.
                if (isExpanded) {
                    Text(
                        text = explainer,
                        modifier = Modifier
                            .alpha(0.4f)
                            .padding(start = 16.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.size(size = 8.dp))
                }

                // Collapsed preview: the cards are stacked with a small offset each
                AnimatedVisibility(visible = !isExpanded && !expanded) {
                    // A click anywhere on the stack opens the full list. The preview cards have no
                    // click handler of their own.
                    Box(modifier = modifier.clickable { isExpanded = true }) {
                        // Cards are drawn in order, so the one with the lowest timestamp ends up
                        // on top with the largest offset. The offset is integer-divided before
                        // multiplying. With 3 cards, card index 2 moves 12/3*2 = 8dp down and
                        // 8/3*2 = 4dp right. With more than 12 cards, 12/listSize is 0, so no card
                        // moves down.
                        proposedUpdate.sortedByDescending { it.timestamp }.forEachIndexed { index, update ->
                            ProposedDataItemLayout(
                                modifier = Modifier
                                    .offset(y = (12 / listSize * index).dp)
                                    .offset(x = (8 / listSize * index).dp),
                                proposedUpdate = update,
                                interactive = false
                            )
                        }
                    }
                }

                // The list slides open over 500ms with FastOutSlowIn easing and closes over 500ms.
                AnimatedVisibility(
                    visible = isExpanded,
                    enter = expandVertically(
                        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
                    ),
                    exit = shrinkVertically(animationSpec = tween(durationMillis = 500))
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // The full cards get the userId, so each one can reveal results for a user
                        // who already voted or is the reviewer. Each card's callbacks pass its own
                        // update to the section's handlers.
                        proposedUpdate.sortedByDescending { it.timestamp }.forEach { update ->
                            ProposedDataItemLayout(
                                proposedUpdate = update,
                                userId = userId,
                                onAccept = { onAccept(update) },
                                onDecline = { onDecline(update) }
                            )
                        }
                    }
                }

            }
        }
    }
}
