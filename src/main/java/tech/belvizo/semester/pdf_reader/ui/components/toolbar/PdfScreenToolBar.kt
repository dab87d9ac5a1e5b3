/*
 * Builds the top bar of the PDF reader. It holds a back button, a page counter that opens a
 * page-number field, a share button and an overflow menu, and all of them read one
 * PdfScreenViewModel's uiState. The bar slides in whenever the reader is scrolling, has loaded or
 * has its menu open, and slides out five seconds after all three turn false. Menu entries are
 * rebuilt from state on every recomposition: local-file actions need a localDocument, and report
 * or cloud delete depend on whether the current user uploaded the cloud document. Each entry only
 * sets a flag, and the matching dialog or sheet is composed while that flag is true and clears it
 * on dismiss.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import android.app.Activity
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.DecisionDialog
import tech.belvizo.semester.app.ui.components.DialogLottie
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.menus.DropDownMenu
import tech.belvizo.semester.app.ui.theme.aiGradientBrush
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.ui.components.BackButton
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.sharePdf
import tech.belvizo.semester.feedback.data.models.WrongInformationReport
import tech.belvizo.semester.feedback.ui.FeedBackViewModel
import tech.belvizo.semester.feedback.ui.ReachOutForm
import tech.belvizo.semester.feedback.ui.validateDescription
import tech.belvizo.semester.pdf_reader.ui.EventsPdfScreen
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatBookMarks
import tech.belvizo.semester.utils.toast

/**
 * Stacks the animated bar, the page-jump field and the bookmarks in one column, all driven by the
 * same view model.
 */
@Composable
fun PdfScreenToolBar(
    vm: PdfScreenViewModel,
    navController: NavHostController
) {
    Column {
        val modelState by vm.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        // Column is inline, so this return leaves the whole composable, and the column stays empty
        // until the reader state exists.
        val readerState = modelState.readerState ?: return
        val pageCount = readerState.pageCount
        val currentPage = readerState.currentPage
        // Both flags are remembered here rather than in the bar, so the menu's open state can keep
        // the bar itself visible.
        var showGoToInput by remember { mutableStateOf(false) }
        var menuOpened by remember { mutableStateOf(false) }
        // Entering is immediate, but the exit waits 5000 ms, so the bar stays up for five seconds
        // after scrolling stops; the lambdas offset by the full height so it slides from above.
        AnimatedVisibility(
            visible = (readerState.isScrolling || readerState.isLoaded || menuOpened),
            enter = slideInVertically { -it },
            exit = slideOutVertically(tween(delayMillis = 5000)) { -it }
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp))
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackButton(navController = navController)
                Spacer(Modifier.weight(1f))
                // Tapping the counter only raises the flag; the field itself is composed below,
                // outside the animated row.
                TextButton(onClick = { showGoToInput = true }, shape = shapes.small) {
                    // Shows the reader's values as they are, for example "3 / 30".
                    Text(text = "$currentPage / $pageCount")
                }
                ShareButton(model = vm)
                // Menu reports its open state through this callback, which feeds the visibility
                // condition above.
                Menu(model = vm, navController = navController, onMenuOpenChange = { menuOpened = it })
            }
        }
        // This sits outside the animated bar, so the page input stays visible even after the bar
        // hides. It closes before the scroll, which suspends and so runs in the coroutine scope. The
        // typed page number is 1-based; the scroll takes the page's index, the first page for 0 or less.
        ScrollToPage(currentPage = currentPage, pageCount = pageCount, visible = showGoToInput, onclick = { page ->
            showGoToInput = false
            scope.launch {
                readerState.scrollToPage((page - 1).coerceAtLeast(0))
            }
        })
        // Bookmarks are composed under the page field and read the same view model.
        PdfChatBookMarks(vm)
    }
}


/**
 * A tap takes one of two paths: an enrolled user gets a share dialog event, and anyone else shares
 * the file straight away.
 */
@Composable
private fun RowScope.ShareButton(
    model: PdfScreenViewModel
) {
    val modelState by model.uiState.collectAsState()
    val context = LocalContext.current
    IconButton(onClick = {
        if (modelState.user.enrollment != null) {
            // With no eventHandler the event is dropped, yet the glow and shareLink are still
            // reset below.
            modelState.eventHandler?.addEvent(EventsPdfScreen.ShowShareDialog)
            // The glow turns off on the first enrolled tap, so the highlight only lasts until the
            // user has used share once.
            model.showUi {
                it.copy(
                    glowingShareIcon = false
                )
            }
            // Clearing shareLink on each enrolled tap means no link from an earlier tap is kept in
            // state.
            model.updateState {
                it.copy(
                    shareLink = null
                )
            }
        } else {
            // The local document's content URI wins over the reader's file URI; if both are null
            // the tap does nothing.
            val uri = modelState.localDocument?.contentUri
                ?: modelState.readerState?.fileUri
            if (uri != null) {
                context.sharePdf(uri)
            }
        }
    }) {
        val brush = aiGradientBrush()
        var modifier: Modifier = Modifier
        // The plain icon is used unless showUi.glowingShareIcon is true.
        if (modelState.showUi.glowingShareIcon) {
            // Paints the gradient over the icon's own pixels only
            modifier = Modifier
                .graphicsLayer(alpha = 0.99f)
                .drawWithCache {
                    // The 0.99 alpha set on the layer makes it render offscreen, so SrcAtop blends
                    // only against the icon rather than against what lies behind the bar.
                    onDrawWithContent {
                        // The icon must be drawn first so its pixels exist as the destination;
                        // with the order swapped the gradient would have nothing to clip to.
                        drawContent()
                        drawRect(brush, blendMode = BlendMode.SrcAtop)
                    }
                }
        }
        Icon(Icons.Filled.Share, contentDescription = "Share", modifier = modifier)
    }
}

/**
 * Shows a numeric field with a Go button; onclick receives the typed number only when it parses,
 * and closing the field is left to the caller.
 */
@Composable
fun ScrollToPage(
    currentPage: Int,
    pageCount: Int,
    visible: Boolean = false,
    onclick: (Int) -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically { -it },
        exit = slideOutVertically { -it }
    ) {
        // This state is remembered inside the animated content, which leaves composition once
        // hidden, so each time the field reappears it starts from the current page, and page
        // changes while it is open don't overwrite the text.
        var page by remember { mutableStateOf(currentPage.toString()) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = page,
                onValueChange = { page = it },
                label = { Text(text = "Page of $pageCount") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // For example, "12" calls onclick(12), while "" or "1a" parse to null, so nothing is
            // called and the field stays open.
            TextButton(onClick = { page.toIntOrNull()?.let(onclick) }) {
                Text(text = "Go")
            }
        }
    }
}

/**
 * Builds the overflow entries and hosts every dialog and sheet they open, each keyed by its own
 * remembered flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Menu(
    model: PdfScreenViewModel,
    navController: NavHostController,
    onMenuOpenChange: (Boolean) -> Unit = {}
) {
    val modelState by model.uiState.collectAsState()
    // Nothing, not even the menu button, is shown until the reader state exists.
    val readerState = modelState.readerState ?: return
    var expandNotesMenu by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val user = modelState.user
    val document = modelState.cloudDocument
    val context = LocalContext.current
    var isOpenReportForm by remember { mutableStateOf(false) }
    var isChangeName by remember { mutableStateOf(false) }
    var isDeleteChanges by remember { mutableStateOf(false) }
    var isShowDarkInfo by remember { mutableStateOf(false) }
    // The launcher result arrives from the system delete confirmation: RESULT_OK means the user
    // allowed the delete, and any other code is shown as a failure.
    val deleteLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            context.toast("File deleted")
        } else {
            context.toast("Failed to delete file")
        }
    }

    // The list is rebuilt on each recomposition in a fixed order: Details, dark mode, Rename,
    // Report, Delete For Everyone, Delete, with the conditional ones omitted.
    val menuItems = mutableListOf<IconText>().apply {
        add(
            IconText(
                Icons.Filled.Info,
                text = "Details",
                onClick = {
                    model.updateState {
                        it.copy(
                            showFileInfo = true
                        )
                    }
                }
            )
        )
        // The icon and label name the mode a tap switches to, but the tap only opens the info
        // sheet; the switch happens when that sheet is dismissed.
        add(
            IconText(
                if (!readerState.darkMode) Icons.Filled.DarkMode else Icons.Filled.LightMode,
                text = if (!readerState.darkMode) "Page Dark Mode" else "Page Light Mode",
                onClick = {
                    isShowDarkInfo = true
                }
            )
        )
        // Renaming is offered only for a document on this device.
        if (modelState.localDocument != null) {
            add(
                IconText(
                    Icons.Filled.Edit,
                    text = "Rename",
                    onClick = {
                        isChangeName = true
                    }
                )
            )
        }
        // Report appears only for a named cloud document that someone other than the current user
        // uploaded.
        if (document.name.isNotEmpty() && document.uploader.id != user.id) {
            add(
                IconText(
                    Icons.Filled.Warning,
                    text = "Report",
                    onClick = {
                        isOpenReportForm = true
                    }
                )
            )
        }
        // Only the uploader sees the cloud delete, and it goes through the confirmation dialog
        // below.
        if (document.uploader.id == user.id) {
            add(
                IconText(
                    Icons.Filled.DeleteForever,
                    text = "Delete For Everyone",
                    onClick = {
                        isDeleteChanges = true
                    }
                )
            )
        }
        // Deleting the file is offered only for a document on this device.
        if (modelState.localDocument != null) add(IconText(
            Icons.Filled.Delete,
            text = "Delete",
            onClick = {
                val fileUri = modelState.readerState?.fileUri
                if (fileUri != null) {
                    // MediaStore.createDeleteRequest needs Android 11 or later; it yields a system
                    // prompt rather than deleting directly.
                    scope.launch {
                        val deleteRequest = MediaStore.createDeleteRequest(context.contentResolver, listOf(fileUri))
                        deleteLauncher.launch(IntentSenderRequest.Builder(deleteRequest.intentSender).build())
                        // The screen is popped right after the prompt is launched, without waiting
                        // for the user's answer.
                        navController.popBackStack()
                    }
                }
            }
        ))
    }
    // Opening or closing the menu is forwarded to the bar only while rename is not active, so the
    // bar stays shown while the rename sheet is up; that sheet's dismiss sends false itself.
    DropDownMenu(
        iconTexts = menuItems,
        onExpandChange = { value ->
            expandNotesMenu = value
            if (!isChangeName) {
                onMenuOpenChange.invoke(value)
            }
        }
    )

    // The form stays composed until its onDismiss clears the flag.
    if (isOpenReportForm) {
        ReportNotesForm(
            document,
            user,
            navController = navController,
            onDismiss = {
                isOpenReportForm = false
            },
        )
    }
    if (isDeleteChanges) {
        // The flag is cleared on every outcome, and on the positive one it is cleared before
        // deleteCloudDocument is called.
        DecisionDialog(
            title = "Delete Document",
            message = "Are you sure you want to delete ${document.name}, your course community will no longer have access to it",
            negativeButtonText = "Nope",
            positiveButtonText = "Delete",
            onDismiss = {
                isDeleteChanges = false
            },
            positiveOutcome = {
                isDeleteChanges = false
                model.deleteCloudDocument(document)
            },
            negativeOutcome = {
                isDeleteChanges = false
            }
        )
    }
    if (isChangeName) {
        // Dismissing rename sends false to the bar as well, since the menu callback was suppressed
        // while the sheet was open.
        val onDismiss = {
            onMenuOpenChange.invoke(false)
            isChangeName = false
        }
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = shapes.medium,
        ) { RenameDocumentSheet(model, onDismiss) }
    }
    // This sheet is always composed and takes its visibility as a parameter; every dismiss hides
    // it and flips the page mode once, so opening and closing it twice returns to the starting
    // mode.
    PdfPageDarkModeInfoGraphicBottomSheet(
        onDismiss = {
            isShowDarkInfo = false
            readerState.toggleDarkMode()
        },
        isShowDarkInfo
    )
}


/**
 * The preview takes its view model from Hilt and a fresh nav controller.
 */
@Preview
@Composable
private fun ToolBarLayoutPreview() {
    PdfScreenToolBar(vm = hiltViewModel(), navController = rememberNavController())
}

/**
 * Shows a sheet with no drag handle, whose name field starts empty each time the sheet is
 * composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RenameDocumentBottomSheet(
    vm: PdfScreenViewModel,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = shapes.medium,
        dragHandle = null
    ) {
        var newName by remember { mutableStateOf("") }
        OutlinedTextField(
            value = newName,
            onValueChange = { newName = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            label = { Text(text = "Name") },
            singleLine = true
        )
        // The typed text goes to renameDocument unchanged, and then the sheet is dismissed in the
        // same tap.
        TextButton(
            onClick = {
                vm.renameDocument(newName)
                onDismiss.invoke()
            },
            modifier = Modifier.padding(16.dp)
        ) {
            Text(text = "Rename")
        }
    }
}

/**
 * Collects a description for a report about the given cloud document and submits it through
 * FeedBackViewModel, which by default comes from Hilt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportNotesForm(
    cloudDocument: CloudDocument,
    user: User,
    vm: FeedBackViewModel = hiltViewModel(),
    navController: NavHostController,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        val modelState = vm.uiState
        var description by remember {
            mutableStateOf("")
        }
        // An empty string here means no error; validateDescription fills it, and it drives the
        // field's isError.
        var descriptionError by remember {
            mutableStateOf("")
        }

        ReachOutForm(
            toolbarTitle = "Report ${cloudDocument.type} document",
            pageMessage = "Could you tell us what's wrong with this document? If there is anything wrong with it we will promptly remove it. Your feedback will significantly help improve the quality of the community for current and future community members. ",
            descriptionError,
            navController = navController,
            showContactNote = true,
            buttonText = "Submit Report",
            onSubmit = { phoneNumber, isAccepting ->
                descriptionError = validateDescription(description)
                if (descriptionError.isEmpty()) {
                    vm.submitWrongInfoReport(
                        WrongInformationReport(
                            user.id,
                            requesterName = "${user.firstName} ${user.lastName}",
                            user.email,
                            requesterPhone = phoneNumber,
                            shouldBeContacted = isAccepting,
                            elementWithWrongInformation = "Notes Document - ${cloudDocument.name}",
                            description = description,
                            university = user.enrollment?.universityId
                                ?: "",
                            courseUnit = cloudDocument.courseUnitId,
                            course = cloudDocument.courseId,
                            notes = cloudDocument.id,
                            other = ""
                        ),
                        updatePhoneNumbers = user.phoneNumber.isEmpty()
                    )
                }
            },
        ) {
            OutlinedTextField(
                value = description,
                onValueChange = { description = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "Description") },
                isError = descriptionError.isNotEmpty()
            )
        }

        // The submitting and submitted dialogs are chosen from the feedback view model's flags,
        // not from this form's state.
        if (modelState.isSubmitting) {
            DialogLottie(R.raw.send_plane, message = "Submitting...")
        }
        if (modelState.hasSubmitted) {
            // The tick dialog closes the whole form, either when the user dismisses it or when its
            // animation ends.
            DialogLottie(R.raw.tick, message = "Submitted", onDismiss = onDismiss, onEnd = onDismiss)
        }
    }
}

@Preview
@Composable
private fun ScrollToPagePreview() {
    // Previews page 12 of 30 with visible left at its default.
    ScrollToPage(12, 30, onclick = {})
}
