/*
 * Shows one document-upload notification as a full-width, padded column. A header row splits its
 * width between the markdown title and the timestamp formatted by timeAgo. The description sits
 * below a fixed gap, inside ExpandableText.
 */
package tech.belvizo.semester.notifications.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.components.ExpandableText
import dev.jeziellago.compose.markdowntext.MarkdownText
import tech.belvizo.semester.document.data.models.DocumentUploadNotification
import tech.belvizo.semester.utils.timeAgo

@Composable
fun DocumentUploadNotificationItem(
    notification: DocumentUploadNotification,
    modifier: Modifier = Modifier
) {
    var loading by remember {
        mutableStateOf(false)
    }
    LaunchedEffect(loading){
        delay(6000)
        loading = false
    }
    Column(
        modifier= modifier
            .fillMaxWidth()
            .padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Both children take weight 0.5f, so the title and the time each get half of the row's
        // width whatever their text length, and a long title wraps within its half.
        Row(modifier  = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

            // The title is rendered as markdown, so its markup is formatted rather than shown raw;
            // the 11sp size matches the time beside it.
            MarkdownText(
                markdown = notification.title,
                modifier = Modifier
                    .weight(0.5f),
                style = LocalTextStyle.current.copy(fontSize = 11.sp)
            )
            Text(
                text = notification.timestamp.timeAgo(), modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(0.5f), fontSize = 11.sp
            )
        }
        // A 16dp gap keeps the header row apart from the description block.
        Spacer(modifier = Modifier.height(16.dp))
        ExpandableText(
            text = notification.description,
        )
    }
}
