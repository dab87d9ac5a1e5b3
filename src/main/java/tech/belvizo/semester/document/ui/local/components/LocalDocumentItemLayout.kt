/*
 * Renders one row for a locally stored document in a Compose list: a fixed PDF icon, the name on
 * up to two lines, and a secondary line with size and added time. Tapping the row calls onClicked.
 * When onOptionAction is given, a more-options button toggles a remembered flag that shows
 * LocalDocumentOptionsBottomSheet, and the sheet's action forwards the item to onOptionAction and
 * then closes it. A preview lays out twenty sample rows.
 */
package tech.belvizo.semester.document.ui.local.components

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.R
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.utils.sizeEquivalent
import tech.belvizo.semester.utils.timeAgo

@Preview
@Composable
fun HPLIPrev(){
    LazyColumn{
        items(20){
            // Every preview row gets the same sample item, and it passes a non-null option
            // callback so the menu button appears.
            LocalDocumentItemLayout(
                LocalDocument("name",Uri.EMPTY, System.currentTimeMillis(), 1000,1),
                onClicked = {

                }, onOptionAction = {

                }
            )
        }
    }
}
@Composable
fun LocalDocumentItemLayout(
    item: LocalDocument,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
    onOptionAction: ((LocalDocument) -> Unit)?
){
    // The caller's modifier comes first, and clickable comes after padding, so the 4dp/8dp padding
    // sits outside the touch and ripple area.
    Row(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 4.dp, vertical = 8.dp)
        .clickable(onClick = { onClicked() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.pdf_3), contentDescription = item.name, modifier = Modifier.padding(8.dp).size(28.dp).alpha(0.6f), contentScale = ContentScale.Fit)
        // Weight 1f gives the text column all width left over by the icon and button, so long
        // names ellipsize instead of pushing the button off the row.
        Column(modifier = Modifier.padding(8.dp).weight(1f),
            horizontalAlignment = Alignment.Start) {
            Text(text = item.name, modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2)
            Row {
                // A size of 0 or 1 hides the size text entirely.
                if(item.size>1){
                    Text(text = item.size.sizeEquivalent(),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha=0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis)
                }
                // The separator bar belongs to this text, so when the size is hidden the line
                // starts with the bar.
                if(item.dateAdded>1){
                    Text(text = "  |   added ${item.dateAdded.timeAgo()}",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha=0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis)
                }
            }
        }

        // This flag lives only in this row's composition and starts closed; as plain remember it
        // is not restored after activity recreation.
        val showOptions = remember{ mutableStateOf(false) }

        if(onOptionAction!=null){
            IconButton(onClick = { showOptions.value = !showOptions.value }) {
                Icon(imageVector = Icons.Default.MoreVert,
                    contentDescription = "More Options",
                    tint= MaterialTheme.colorScheme.onSurface.copy(alpha=0.5f))
            }
        }

        // Re-checking for null keeps the sheet from opening without a callback and lets Kotlin
        // smart-cast onOptionAction for the call below.
        if(showOptions.value && onOptionAction!=null){
            // Dismissing only closes the sheet, while the trailing action runs the callback with
            // the item before closing it.
            LocalDocumentOptionsBottomSheet(item=item, onDismiss = { showOptions.value = false }) {
                onOptionAction(item)
                showOptions.value = false
            }
        }

    }
}
