/*
 * Shows a scrollable list of document type choices, one outlined button per DocumentType entry's
 * customName, followed by a share button that passes the chosen name to onSelected. The selection
 * lives in local remembered state. The share button stays disabled until a type is picked, and it
 * shows a spinner while the model's uiState reports awaiting.sharing. Before sharing, the click
 * checks notification permission. If that check fails, it raises a permission request whose grant
 * callback resumes the share, while a rejection only closes the request and shows a toast.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.permissions.RequestSingleRuntimePermission
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.data.models.DocumentType
import tech.belvizo.semester.utils.hasNotificationPermissions
import tech.belvizo.semester.utils.toast

@Composable
fun SelectDocumentTypeLayout(
    document:LocalDocument,
    model:ShareDocumentViewModel,
    onSelected:(String)->Unit
){
    Box(modifier = Modifier.padding(16.dp)) {
        val uiState by model.uiState.collectAsState()
        val context = LocalContext.current
        // An empty string means no type is chosen yet; both the share button's enabled flag and
        // the grant callback test for it.
        var selectedType by remember{ mutableStateOf("") }
        // Set only by the share click when the permission check fails, and cleared by both
        // permission callbacks so the request is not composed again.
        var showPermissionDialog by remember{ mutableStateOf(false) }
        // Composed first inside the Box, so the Column composed after it is drawn on top.
        ShareDocumentBackDrop()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            ShareDocumentPageHeader(document = document)
            val data = DocumentType.entries.map {it.customName }
            // Selection is matched by name string, so the chosen button gets a 2dp primary border
            // while every other one gets a 1dp gray border at 60% alpha.
            data.forEach {type->
                val borderWidth = if(selectedType == type) 2f else 1f
                val color = if(selectedType == type) MaterialTheme.colorScheme.primary else Color.Gray.copy(alpha = .6f)
                Spacer(Modifier.height(4.dp))
                OutlinedButton(
                    onClick = { selectedType = type },
                    modifier = Modifier.fillMaxWidth(),
                    shape = Shapes.medium,
                    border = BorderStroke(borderWidth.dp, color)
                ) { Text(text = type, modifier = Modifier.padding(vertical = 8.dp))}
                Spacer(Modifier.height(4.dp))
            }

            Spacer(Modifier.height(32.dp))
            // When hasNotificationPermissions(context) returns false, the click only opens the
            // permission request and does not call onSelected. Otherwise it passes the selected
            // name straight through.
            Button(
                onClick = {
                    if(!hasNotificationPermissions(context)){
                        showPermissionDialog = true
                    }
                    else onSelected(selectedType)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = selectedType.isNotEmpty()
            ) {if (uiState.awaiting.sharing){ CircularProgressIndicator() }else Text("Share document")}
            Spacer(Modifier.height(32.dp))
        }
        // On grant, the selection is checked again before calling onSelected. An empty selection
        // leads to a "Select type of document" toast instead.
        if (showPermissionDialog) {
            RequestSingleRuntimePermission(
                permission = android.Manifest.permission.POST_NOTIFICATIONS,
                rationale = "Without this permission you will be unable to share any resources with your course mates",
                positiveButtonText = "Turn on",
                title = "Turn on Notifications",
                description = "Sharing Resources needs to show a progress indicator in the notifications tray which requires notification permissions",
                onGranted = {
                    showPermissionDialog = false
                    if(selectedType.isNotEmpty())
                        onSelected(selectedType)
                    else toast(context,"Select type of document")
                },
                onRejected = { showPermissionDialog = false; toast(context,"Sharing can't work without this permission")}
            )
        }
    }
}
