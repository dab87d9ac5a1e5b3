/*
 * Draws one tappable row for an ActionItem: a leading icon, the title, an optional one-line
 * summary of its sub items' titles, a trailing arrow, and a thin divider below. ActionItemView
 * only reads the item's vector, title, subItems, available flag and onClick, and keeps no state of
 * its own. An item with sub items gets a smaller title plus the summary line, so a parent entry
 * previews what it contains. AIPrev renders a sample parent with three children.
 */
package tech.belvizo.semester.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ControlPointDuplicate
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.ControlPointDuplicate
import androidx.compose.material.icons.outlined.Science
import androidx.compose.material.icons.outlined.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.profile.ui.ActionItem

/**
 * Preview sample is a parent with three leaf children, all with no-op clicks, so the summary line
 * shows the three child titles joined by commas.
 */
@Preview
@Composable
fun AIPrev() {
    ActionItemView(
        item = ActionItem(
            vector = Icons.Filled.ControlPointDuplicate,
            title = "Contribute",
            subItems = listOf(
                ActionItem(
                    vector = Icons.Outlined.ControlPointDuplicate,
                    title = "Request features",
                    subItems = emptyList(),
                    onClick = {},
                ),
                ActionItem(
                    vector = Icons.Outlined.Send,
                    title = "Submit notes and past papers",
                    subItems = emptyList(),
                    onClick = {},
                ),
                ActionItem(
                    vector = Icons.Outlined.Science,
                    title = "Join the Beta program",
                    subItems = emptyList(),
                    onClick = {},
                )
            ),
            onClick = {},
        ),
    )
}

/**
 * The caller's modifier is applied to the row only, so padding passed in (as the bottom sheet
 * does) narrows the row but not the divider below it.
 */
@Composable
fun ActionItemView(
    modifier: Modifier = Modifier,
    item: ActionItem
) {
    Column {
        // A tap passes the item itself to its own onClick, so one handler can serve many items.
        // The faded look for unavailable items does not turn off the click.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable { item.onClick(item) }
                .clip(RoundedCornerShape(16.dp))
                .padding(12.dp)
                // Unavailable items are shown faded
                .alpha(if (item.available) 1F else 0.3F),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = item.vector,
                contentDescription = item.title,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.onTertiaryContainer
            )
            Spacer(Modifier.width(8.dp))
            // weight(1F) gives the text column all the width left after the two fixed 28dp icons
            // and the 8dp gap, which keeps the arrow at the end edge.
            Column(
                Modifier.weight(1F),
                verticalArrangement = Arrangement.Center
            ) {
                // A parent's title drops to 14sp to make room for the 12sp summary under it, while
                // a leaf's title stays at 16sp.
                Text(
                    item.title,
                    modifier = Modifier.wrapContentHeight(),
                    fontSize = if (item.subItems.isNotEmpty()) 14.sp else 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                if (item.subItems.isNotEmpty()) {
                    Spacer(Modifier.height(4.dp))
                    // For the preview item this gives "Request features, Submit notes and past
                    // papers, Join the Beta program", cut with an ellipsis when it is wider than
                    // one line.
                    Text(
                        item.subItems.joinToString(", ", transform = { it.title }),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = "Select",
                modifier = Modifier.size(28.dp)
            )
        }
        // The divider sits outside the clickable row, so it takes no taps and is not faded for
        // unavailable items.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(start = 44.dp, top = 40.dp)
                .background(MaterialTheme.colorScheme.outlineVariant)
        )
    }
}
