/*
 * Renders the chat input bar, which holds an optional image preview, a text field, a send icon,
 * and on the chat screen camera and gallery icons. Image choices come from the photo picker via a
 * launcher callback, or from the shared app event stream while a camera event is pending. Both
 * paths write the same remembered uri and bitmap states. A send action reads those states, clears
 * them and the text, and passes the message and uri to chatUiManager. Focus on the text field
 * decides which leading icons the bar shows.
 */
@file:JvmName("ChatEntrySectionKt")

package tech.belvizo.semester.chat.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.CameraEvent
import tech.belvizo.semester.app.ui.NoCurrentEvent
import tech.belvizo.semester.camera.CameraEventUi
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.core.ui.components.LottieIcon
import tech.belvizo.semester.utils.toast
import tech.belvizo.semester.utils.toBitmap

/**
 * Prefix joined to each asset path and query below to form the animation URLs.
 */
private const val BASE_IMAGE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/"

@Composable
fun ChatEntrySection(
    chatUiManager: ChatUiManager,
    modifier: Modifier = Modifier,
    isChatScreen: Boolean = false,
) {
    val context = LocalContext.current
    // Recomposes whenever the manager's chat state changes. Its loading flag swaps the send
    // animation and disables the text field.
    val chatState by chatUiManager.chatState.collectAsState()

    // These are remembered outside the Column so that the camera block at the end of the function
    // can write the same holders as the picker callback.
    val selectedImageUri = remember { mutableStateOf<Uri?>(null) }
    val selectedImageBitmap = remember { mutableStateOf<Bitmap?>(null) }
    
    // While a reply is loading, the send slot shows the loading animation. Otherwise it shows the
    // arrow.
    val visualUrL = if (chatState.loading) {
        BASE_IMAGE_URL + "Assets%2FLoading.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    } else {
        BASE_IMAGE_URL + "Assets%2FUp%20Arrow%20chat.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    }
    Column(modifier = modifier) {
        // Starts true, so the camera and gallery icons show first. onFocusChanged sets it false
        // while the text field has focus.
        val isTextFieldExpanded = remember { mutableStateOf(true) }
        var text by remember { mutableStateOf("") }
        val scope = rememberCoroutineScope()
        val focusRequest = remember { FocusRequester() }
        // Only ever set to false, by the two send paths. Nothing here reads it.
        var isShowImages by remember { mutableStateOf(false) }
        // Set true by pickImage and back to false by the picker callback. It is not read for
        // display here.
        val isLoading = remember { mutableStateOf(false) }

        // The result callback receives a null uri when the picker closes without a choice.
        // onCameraImageTaking handles that case.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            onCameraImageTaking(context, isLoading, selectedImageUri, selectedImageBitmap)
        )
        // The preview appears only when a bitmap is held. A uri without a bitmap shows nothing.
        selectedImageBitmap.value?.let { bitmap ->

            // Display image
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .background(
                        MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp),
                        RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .heightIn(max = 128.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
                // Clears both the uri and the bitmap, so the next send carries no image.
                IconButton(
                    onClick = { clearImageSelection( selectedImageUri, selectedImageBitmap) },
                    modifier = Modifier
                        .padding(4.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.3f)),
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
        // zIndex 5 draws this row above the preview Box when the two overlap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(5f)
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading icons are shown only when the caller marks this as the chat screen.
            // Otherwise the row starts with the text field.
            if (isChatScreen) {
                AnimatedContent(
                    isTextFieldExpanded.value,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "",
                ) { showAllIcons ->
                    if (showAllIcons) {
                        Row {
                            // Adds a CameraEvent to the shared handler. The collector at the
                            // bottom of this function then shows the camera.
                            LottieIcon(url = BASE_IMAGE_URL + "Assets%2FCamera.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                                onClick = { AppEventHandler.addEvent(CameraEvent) })
                            Spacer(modifier = Modifier.width(2.dp))
                            // Opens the image-only photo picker and marks loading before the
                            // result arrives.
                            LottieIcon(url = BASE_IMAGE_URL + "Assets%2FGallery.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                                onClick = {
                                    pickImage(
                                        launcher = launcher,
                                        isLoading = { isLoading.value = it }
                                    )
                                })
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                    } else {
                        Row {
                            // Requests focus through the requester attached to the Spacer below
                            // and sets the flag back to true, so the content swaps back to the
                            // camera and gallery icons.
                            LottieIcon(url = BASE_IMAGE_URL + "Assets%2FAdd_circle12qwesde3.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                                onClick = {
                                    focusRequest.requestFocus()
                                    isTextFieldExpanded.value = true
                                })
                            Spacer(modifier = Modifier.width(2.dp).focusRequester(focusRequest))
                        }
                    }
                }
            }
            // Fills the space left over by the fixed-width icons.
            OutlinedTextField(
                value = text,
                onValueChange = { onInputChange( { text = it }, it) },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged {  onFocusChanged(isTextFieldExpanded, it) },
                enabled = !chatState.loading,
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = { Text("AI - Prompt") },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Send,
                ),
                keyboardActions = KeyboardActions(
                    onSend = {  onKeyboardSend(context, scope, text, chatUiManager, { text = it }, { isShowImages = it } , selectedImageUri, selectedImageBitmap) }
                ),
                shape = RoundedCornerShape(200.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                    unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                ),
            )
            Spacer(modifier = Modifier.width(2.dp))
            LottieIcon(
                url = visualUrL,
                iterations = Integer.MAX_VALUE,
                speed = if (visualUrL == BASE_IMAGE_URL + "Assets%2FLoading.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN") 1f else 0.3f,
                MaterialTheme.colorScheme.primary,
                onClick = { onSendClick(context, scope, text, chatUiManager, {text = it} , selectedImageUri, selectedImageBitmap, {isShowImages = it} ) }
            )
        }
    }

    // Show the camera while a camera event is pending
    val event by AppEventHandler.events.collectAsState(initial = NoCurrentEvent)
    // Only shown while CameraEvent is the current event. Both outcomes complete it, which hides
    // this UI on the next emission.
    if (event == CameraEvent) {
        // Completing the event first, then storing the uri and decoded bitmap, shows the photo in
        // the preview above.
        CameraEventUi(
            onCameraDismissed = { completeCameraEvent() },
            onCameraComplete = { uri ->
                completeCameraEvent()
                selectedImageUri.value = uri
                selectedImageBitmap.value = uri.toBitmap(context)
            }
        )
    }
}

/**
 * Forwards every edit unchanged. No trimming or length limit is applied.
 */
private fun onInputChange(updateText: (String) -> Unit, newText: String) {
    updateText(newText)
}
/**
 * Follows the same steps as onSendClick, taking the same arguments in a different order.
 */
private fun onKeyboardSend(
    context: Context,
    scope: CoroutineScope,
    currentText: String,
    chatUiManager: ChatUiManager,
    onTextCleared: (String) -> Unit,
    onHideImages: (Boolean) -> Unit,
    imageUri: MutableState<Uri?>,
    imageBitmap: MutableState<Bitmap?>
) {
    // Blank text blocks sending even when an image is selected, so an image cannot go out alone.
    // Whitespace-only text still passes this check.
    if (currentText.isEmpty()) {
        context.toast("Please enter a message")
        return
    }
    scope.launch {
        onHideImages(false)

        // The uri must be read before clearImageSelection nulls the holder. Otherwise the message
        // would always be sent with a null image.
        val uri = imageUri.value
        clearImageSelection(imageUri, imageBitmap)
        val sendText = currentText
        // The text field empties before sendMessage is called. The already captured sendText keeps
        // the content, for example "hi" is sent while the field shows "".
        onTextCleared("")
        chatUiManager.sendMessage(message = sendText, imageUri = uri)
    }
}

/**
 * Sends from the icon tap. Rejects empty text with a toast. Otherwise, in a coroutine on the
 * composable's scope, it reads the image uri, clears the selection and the text, then passes the
 * text and uri to chatUiManager.
 */
private fun onSendClick(
    context: Context,
    scope: CoroutineScope,
    currentText: String,
    chatUiManager: ChatUiManager,
    onTextCleared: (String) -> Unit,
    imageUri: MutableState<Uri?>,
    imageBitmap: MutableState<Bitmap?>,
    onHideImages: (Boolean) -> Unit
) {
    if (currentText.isEmpty()) {
        context.toast("Please enter a message")
        return
    }
    scope.launch {
        onHideImages(false)

        val uri = imageUri.value
        clearImageSelection(imageUri, imageBitmap)
        val sendText = currentText
        onTextCleared("")
        chatUiManager.sendMessage(message = sendText, imageUri = uri)
    }
}

/**
 * Builds the picker result callback. Both branches reset isLoading, so a cancelled pick does not
 * leave loading set.
 */
private fun onCameraImageTaking(
    context: Context,
    isLoading: MutableState<Boolean>,
    imageUri: MutableState<Uri?>,
    imageBitmap: MutableState<Bitmap?>
): (Uri?) -> Unit {
    return onResult@{ uri: Uri? ->
        if (uri == null) {
            // A null uri here means no image came back. Any existing selection is kept unchanged.
            context.toast("Could not load image. Please Try again!")
            isLoading.value = false
            return@onResult
        }

        // Update the state holders
        imageUri.value = uri
        // The preview depends on this decode. If toBitmap gives null, the uri is kept but no
        // preview is shown.
        imageBitmap.value = uri.toBitmap(context)
        isLoading.value = false
    }
}

/**
 * Both holders are nulled together. Clearing only the bitmap would hide the preview but still send
 * the old uri.
 */
private fun clearImageSelection(
    imageUri: MutableState<Uri?>,
    imageBitmap: MutableState<Bitmap?>
) {
    imageUri.value = null
    imageBitmap.value = null
}


private fun onFocusChanged(isTextFieldExpanded: MutableState<Boolean>, focusState: FocusState) {
    // Inverted on purpose: gaining focus collapses the leading icons to the single add icon, and
    // losing focus shows the camera and gallery icons again.
    isTextFieldExpanded.value = !focusState.isFocused
}

/**
 * Sets loading before launching the picker, which restricts the choice to images. The launcher's
 * callback resets the flag.
 */
private fun pickImage(
    launcher: ActivityResultLauncher<PickVisualMediaRequest>,
    isLoading: (Boolean) -> Unit
) {
    isLoading(true)
    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}


/**
 * Marks the shared CameraEvent as done, so the event stream moves off it and the camera UI leaves
 * the composition.
 */
private fun completeCameraEvent() {
    AppEventHandler.completeEvent(CameraEvent)
}
