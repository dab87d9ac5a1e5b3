/*
 * Shows Compose dialogs that ask the user for one Android runtime permission and report whether it
 * was granted. RequestSingleRuntimePermission checks the permission once when it enters
 * composition and calls onGranted right away if it is already held. Otherwise it shows
 * RequestPermissionPrompt. After that, a rejection counter decides what appears next: at zero the
 * prompt, at one PermissionRejectedDialog with the rationale, and above one a single call to
 * onRejected. Both dialogs share one layout: a bold heading, a centred message, and a "Maybe
 * later" button beside the positive button.
 */
package tech.belvizo.semester.app.ui.permissions

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import tech.belvizo.semester.utils.Constants

/**
 * The heading is fixed to "Are you sure?". Only the message and the positive label come from the
 * caller. Tapping outside the dialog or pressing back calls onDismiss, the same as "Maybe later".
 */
@Composable
fun PermissionRejectedDialog(
    rejectionMessage:String,
    positiveText:String,
    onDismiss: () -> Unit,
    requestPermission: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        ElevatedCard(
            modifier = Modifier.padding(16.dp),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp))
        ){
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally){
                Text(text = "Are you sure?", fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = rejectionMessage, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(16.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Both buttons take weight 1f, so they split the row evenly after the 8.dp
                    // spacer is taken out.
                    TextButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                        Text(text = "Maybe later")
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Button(onClick = requestPermission, modifier = Modifier.weight(1f)) {
                        Text(text = positiveText)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun RejectionDialogPreview(){
    val rejectionMessage = "The android system will not let Semester navigate the document without this permission. You will therefore miss out on all the A.I features semester has to offer. if you want to view this document permit Semester to navigate it from your storage"
    // The button label follows the result of Constants.isPastAndroid11(), so the preview matches
    // what a caller would pass for that branch.
    val positiveText = if(Constants.isPastAndroid11()) "Open Storage" else "Request Again"
    PermissionRejectedDialog(rejectionMessage = rejectionMessage, positiveText =positiveText , onDismiss = { }) {
//        do nothing
    }
}

/**
 * Has the same layout as PermissionRejectedDialog, except that the heading is supplied by the
 * caller.
 */
@Composable
fun RequestPermissionPrompt(
    title:String,
    description:String,
    positiveText:String,
    onDismiss: () -> Unit,
    requestPermission: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        ElevatedCard(
            modifier = Modifier.padding(16.dp),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = title, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = description, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TextButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                        Text(text = "Maybe later")
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Button(onClick = requestPermission, modifier = Modifier.weight(1f)) {
                        Text(text = positiveText)
                    }
                }
            }
        }
    }
}

@Composable
fun RequestSingleRuntimePermission(
    permission:String,
    rationale:String,
    positiveButtonText:String,
    title:String = "Permission Request",
    description:String = "The app requires this permission to function",
    onGranted: () -> Unit,
    onRejected: () -> Unit
) {
    val context = LocalContext.current
    val showPrompt = remember { mutableStateOf(false) }
    // Dismissals and system denials both increment this count, so it does not tell them apart. For
    // example, tapping "Maybe later" (0→1) and then denying the system dialog (1→2) ends in
    // onRejected.
    val rejectionCount = remember { mutableIntStateOf(0) }

    // The launcher is registered during composition so that later launch calls have a result
    // callback. A grant calls onGranted but does not reset the count. A denial, including one the
    // system returns without showing its dialog, moves the flow to its next stage.
    val permissionRequest = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
        if(isGranted){
            onGranted()
        }else{
            rejectionCount.intValue++
        }
    }

    // Keyed on Unit, this runs once each time the composable enters composition and is not re-run
    // by recomposition.
    LaunchedEffect(key1 = Unit){
        if(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED){
            onGranted()
        }else{
            showPrompt.value = true
        }
    }

    // Once the count leaves zero the prompt stops being drawn, even though showPrompt stays true.
    if(showPrompt.value && rejectionCount.intValue == 0){
        // Dismissing the prompt counts as a rejection, so the rationale dialog appears without the
        // system ever being asked.
        RequestPermissionPrompt(title = title, description = description, onDismiss = { rejectionCount.intValue++ }, positiveText = positiveButtonText) {
            permissionRequest.launch(permission)
        }
    }

    // This dialog's dismiss calls onRejected without changing the count. The dialog therefore
    // stays on screen for as long as the caller keeps composing this function.
    if(rejectionCount.intValue == 1){
        PermissionRejectedDialog(
            rejectionMessage = rationale,
            positiveText = positiveButtonText,
            onDismiss = onRejected
        ) {
            // If the user denies again, the count reaches 2 and the branch below runs.
            permissionRequest.launch(permission)
        }
    }else if(rejectionCount.intValue > 1){
        // Wrapping onRejected in an effect makes it run once when the count first passes one,
        // rather than on every recomposition.
        LaunchedEffect(key1 = Unit){
            onRejected()
        }
    }
}
