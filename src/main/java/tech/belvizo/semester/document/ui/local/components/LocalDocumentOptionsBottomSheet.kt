/*
 * Shows a modal bottom sheet for one local PDF, with a header and two equal-width action tiles
 * below a divider. The header shows the document's name, its size formatted by sizeEquivalent, and
 * how long ago it was added via timeAgo. Share closes the sheet and then passes the document's
 * content URI to sharePdf. Delete runs deleteFile in a coroutine, handing it both an
 * activity-result launcher and onDelete, so the outcome may come back through the launcher's
 * result callback. The caller owns the sheet's visibility through onDismiss and reacts to removal
 * through onDelete.
 */
package tech.belvizo.semester.document.ui.local.components

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.sharePdf
import tech.belvizo.semester.utils.deleteFile
import tech.belvizo.semester.utils.sizeEquivalent
import tech.belvizo.semester.utils.timeAgo
import tech.belvizo.semester.utils.toast

/**
 * The sheet never hides itself; it only asks the caller to close it through onDismiss, on swipe,
 * outside tap, share, or a failed delete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocalDocumentOptionsBottomSheet(
    item: LocalDocument,
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
) {

    ModalBottomSheet(onDismissRequest = onDismiss, shape = shapes.medium) {

        // Read inside the sheet content so toasts, sharing and deletion all use the context of
        // this composition.
        val context = LocalContext.current
        // This scope is tied to the sheet's composition, so a delete coroutine still running when
        // the sheet leaves composition is cancelled.
        val scope = rememberCoroutineScope()

        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(R.drawable.pdf_3),
                contentDescription = item.name,
                modifier = Modifier
                    .size(24.dp)
                    .alpha(0.6f),
                contentScale = ContentScale.Fit
            )
            Column(Modifier.padding(horizontal = 16.dp)) {
                Text(text = item.name,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2)
                Row {
                    Text(text = item.size.sizeEquivalent(),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis)
                    // The leading spaces and bar separate this text from the size text, because
                    // the enclosing Row sets no spacing between its children.
                    Text(text = "  |   added ${item.dateAdded.timeAgo()}",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis)
                }
            }
        }
        HorizontalDivider()
        Row(Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp)) {

            // Receives the outcome of the system's delete confirmation
            val deleteLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartIntentSenderForResult(), onResult = { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // A successful confirmation notifies the caller before showing the toast;
                        // the sheet is not dismissed on this path, so closing it is left to
                        // whatever onDelete does.
                        onDelete()
                        context.toast("File deleted")
                    } else {
                        // Any result other than RESULT_OK ends here, including the user cancelling
                        // the system prompt, and the sheet is then closed.
                        context.toast("Failed to delete file")
                        onDismiss()
                    }
                })

            // Both tiles use weight(1f), so they split the row's width evenly around the 16 dp
            // spacer. Because clickable comes before padding, the tap area covers the whole tile,
            // padding included.
            Column(modifier = Modifier
                .weight(1f)
                .background(MaterialTheme.colorScheme.secondaryContainer, shapes.medium)
                .clickable {
                    // Dismissing first means the sheet is already closing when the share flow
                    // opens.
                    onDismiss()
                    context.sharePdf(item.contentUri)
                }
                .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(imageVector = Icons.Default.Share,
                    contentDescription = "Share",
                    modifier = Modifier.size(32.dp))
                Spacer(modifier = Modifier.size(8.dp))
                Text(text = "Share",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium)
            }
            Spacer(modifier = Modifier.size(16.dp))
            Column(modifier = Modifier
                .weight(1f)
                .background(MaterialTheme.colorScheme.secondaryContainer, shapes.medium)
                .clickable {
                    // deleteFile runs inside a coroutine, so it may suspend. It receives the
                    // launcher, so a confirmation result is routed to the callback above. It also
                    // receives onDelete, which it may call itself.
                    scope.launch {
                        context.deleteFile(item.contentUri,
                            deleteLauncher,
                            onDelete)
                    }
                }
                .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The two tiles differ only in icon, label and click action; any styling change
                // must be made to both to keep them matching.
                Icon(imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    modifier = Modifier.size(32.dp))
                Spacer(modifier = Modifier.size(8.dp))
                Text(text = "Delete",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium)
            }
        }
    }
}
