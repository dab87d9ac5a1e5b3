/*
 * Shows the camera until a picture is taken, then shows that picture full screen on black with the
 * chat layout drawn over it. The current image URI is the only state: onImageSelected sets it, and
 * startCameraSession clears it and asks the view model to begin a new session. The null check on
 * that URI decides which of the two views is composed.
 */
package tech.belvizo.semester.camera

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import tech.belvizo.semester.camera.components.CameraScreenChatLayout
import tech.belvizo.semester.utils.toBitmap

/**
 * The AI camera: takes a picture, then opens the chat sheet over it so an action or a question is
 * sent with the image. Closing the sheet drops the picture and starts a new session.
 */
@Composable
fun CameraScreen(
    navController: NavController,
    model: CameraScreenViewModel = hiltViewModel(),
) {
    // It is held with remember, not rememberSaveable, so the picture is kept only while this
    // composable stays in the composition.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val uri = imageUri.value

    if (uri == null) {
        CameraEventUi(
            onCameraDismissed = { navController.navigateUp() },
            onCameraComplete = { onImageSelected(imageUri, it) }
        )
    } else {
        val context = LocalContext.current
        // It is keyed on uri, so the file is decoded again only when a different picture is taken,
        // not on every recomposition.
        val bitmap = remember(uri) { uri.toBitmap(context) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            // If toBitmap returns null, only the black background is drawn, and the chat layout
            // still gets the URI.
            bitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "Captured image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
        }
        // The trailing lambda clears the URI, so the next composition takes the null branch and
        // the camera comes back.
        CameraScreenChatLayout(uri, model, navController) { startCameraSession(model, imageUri) }
    }
}

/**
 * The round shutter button.
 */
@Composable
fun CaptureImageComponent(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The 4dp ring is drawn in the outer edge of the 72dp box. The 8dp padding then leaves a 56dp
    // white disc with a 4dp gap inside the ring. Because clickable comes after padding and clip,
    // only that inner circle takes taps.
    Box(
        modifier = modifier
            .size(72.dp)
            .border(4.dp, Color.White, CircleShape)
            .padding(8.dp)
            .clip(CircleShape)
            .background(Color.White)
            .clickable { onClick() }
            .semantics { contentDescription = "Capture image" }
    )
}

private fun onImageSelected(imageUri: MutableState<Uri?>, uri: Uri) {
    imageUri.value = uri
}

private fun startCameraSession(model: CameraScreenViewModel, imageUri: MutableState<Uri?>) {
    // The URI is cleared before startSession, so the screen goes back to the camera whatever the
    // view model does next.
    imageUri.value = null
    model.startSession()
}
