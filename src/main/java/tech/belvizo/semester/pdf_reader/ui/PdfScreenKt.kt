/*
 * Renders the PDF reader screen and ties its parts to one PdfScreenViewModel. Everything sits
 * inside PdfScreenOnBoarding, whose content lambda supplies the RevealState used by page events
 * and the floating action button. The document is opened from the intent URI when the screen
 * enters composition, and the session ends when it leaves. Every part reads the view model's
 * uiState, and the share prompt also reads chatState, so changes made through updateState or
 * showUi reach each composable. The download, error and loading dialogs close the screen by
 * popping the back stack.
 */
package tech.belvizo.semester.pdf_reader.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealState
import kotlinx.coroutines.launch
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.DialogLottie
import tech.belvizo.semester.app.ui.components.LoadingDialogLottie
import tech.belvizo.semester.app.ui.theme.aiGradientBrush
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.document.data.models.DocumentShareAbilityVerdict
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.monetization.ui.BannerAdLayout
import tech.belvizo.semester.pdf_reader.ui.components.DocumentDownloadDialogLottie
import tech.belvizo.semester.pdf_reader.ui.components.DocumentInfoBottomSheet
import tech.belvizo.semester.pdf_reader.ui.components.DocumentRatingRequest
import tech.belvizo.semester.pdf_reader.ui.components.DocumentViewersPopUp
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatBottomSheet
import tech.belvizo.semester.pdf_reader.ui.components.PdfFloatingActionButton
import tech.belvizo.semester.pdf_reader.ui.components.PdfLearningGamesBottomSheet
import tech.belvizo.semester.pdf_reader.ui.components.PdfPageEvents
import tech.belvizo.semester.pdf_reader.ui.components.SetSemesterAsDefaultPdfReader
import tech.belvizo.semester.pdf_reader.ui.components.VerticalPdfScreen
import tech.belvizo.semester.pdf_reader.ui.components.VerticalScrollIndicator
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBar
import tech.belvizo.semester.utils.getImageRequestBuilder
import tech.belvizo.semester.utils.getIntentUri
import tech.belvizo.semester.utils.toast

@Composable
fun PdfViewScreen(
    id: String,
    pageNumber: Int = 0,
    navController: NavHostController,
    vm: PdfScreenViewModel = hiltViewModel()
) {

    // PdfScreenOnBoarding receives the view model, and its lambda runs the whole screen with the
    // revealState it provides.
    PdfScreenOnBoarding(
        model = vm
    ) { revealState ->

        val context = LocalContext.current

        val uiState by vm.uiState.collectAsState()
        // Keyed on Unit, this opens the document once each time the screen enters composition, not
        // on every recomposition caused by uiState. The id and pageNumber read at that moment are
        // the ones used.
        DisposableEffect(Unit) {

            // Open the document when the screen enters composition.
            vm.openPdfDocument(
                uri = context.getIntentUri(),
                id = id,
                pageNumber,
            )
            // End the reading session when the screen leaves composition.
            onDispose {
                vm.endPdfSession()
            }
        }

        PdfPageEvents(vm, revealState, navController)


        ScreenLayout(
            model = vm,
            navController = navController,
            revealState = revealState
        )
        PdfPagePopUps(
            model = vm,
            navController = navController
        )


        DocumentRatingRequest(vm,navController)

        PdfChatBottomSheet(vm,navController)
        PdfLearningGamesBottomSheet(navController,vm)
        DocumentInfoBottomSheet(vm)


        // This re-runs only when the error string changes, so the same message set twice in a row
        // toasts once. An empty string is skipped inside showErrorToast.
        LaunchedEffect(uiState.error) {
            showErrorToast(context,uiState.error)
        }

    }

}

@Composable
private fun PdfPagePopUps(
    model: PdfScreenViewModel,
    navController: NavController
) {

    val uiState by model.uiState.collectAsState()
    val chatState by model.chatState.collectAsState()

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    val readerState = uiState.readerState
    // With no readerState yet, the screen counts as not downloading and progress falls back to 0f.
    val isDownloading = readerState?.isDownloading == true
    val downloadProgress = readerState?.downloadProgress ?: 0f
    // The dialog's isLoaded parameter is fed the downloading flag, not the reader's isLoaded.
    DocumentDownloadDialogLottie(
        itemTitle = uiState.recent.title,
        progress = downloadProgress,
        isLoaded = isDownloading,
        onDismissRequest = {
            coroutineScope.launch {
                // cancelDownload runs inside a launched coroutine before the screen is popped. If
                // readerState is null, only the pop happens.
                readerState?.cancelDownload()
                navController.popBackStack()
            }
        }
    )



    // Error dialog
    if (readerState?.error != null || uiState.error.isNotEmpty()) {
        // The message is picked in this order: the reader error's message, then uiState.error,
        // then a fixed text. Example: a reader error with a null message and an empty
        // uiState.error shows the fixed text.
        DialogLottie(
            lottieAnimation = R.raw.pdf_scan,
            message =
                readerState?.error?.message
                    ?: uiState.error.ifEmpty {
                        "Something went wrong. Try opening the document again"
                    },
            style = MaterialTheme.typography.labelLarge,
            onDismiss = {
                navController.popBackStack()
            }
        )
    }

    // This shows while the view model is loading, or while a reader exists that is not yet loaded.
    // A null readerState alone does not show it.
    LoadingDialogLottie(
        showDialog = uiState.isLoading || readerState?.isLoaded == false,
        onDismiss = {
            if ((System.currentTimeMillis() - uiState.loadStartTime) > 15_000) {
                navController.popBackStack()
            }
        }
    )


    // Both the flag and a non-null fileUri are needed, so the prompt stays hidden if the file URI
    // is missing.
    if (uiState.showUi.defaultReaderPrompt) uiState.readerState?.fileUri?.let {
        SetSemesterAsDefaultPdfReader(uri = it) {
            // When the prompt reports completion, the pending event is completed, then the flag is
            // cleared so the prompt is not composed again, then analytics are logged.
            uiState.eventHandler?.completeEvent()

            // Update ui
            model.showUi { it.copy(defaultReaderPrompt = false) }
            AnalyticsEvent(context, "set_up_as_default_reader")
        }
    }

    // Both buttons clear shareAbilityVerdict, which hides the prompt. Share also queues
    // ShowShareDialog on the event handler.
    ShareDocumentPrompt(
        verdict = uiState.shareAbilityVerdict,
        aiImage = chatState.selectedTtsModel.image,
        onDismiss = {
            model.updateState {
                it.copy(
                    shareAbilityVerdict = null
                )
            }
        },
        onShare = {
            model.updateState {
                it.copy(
                    shareAbilityVerdict = null
                )
            }
            uiState.eventHandler?.addEvent(EventsPdfScreen.ShowShareDialog)
        }
    )
}


@Composable
private fun RevealScope.ScreenLayout(
    modifier: Modifier = Modifier,
    model: PdfScreenViewModel,
    navController: NavHostController,
    revealState: RevealState,
) {

    // Box stacks its children in order, so the scroll indicator, toolbar, viewers pop-up and
    // floating button draw above the reader column.
    Box(modifier.fillMaxSize()) {

        val uiState by model.uiState.collectAsState()
        val readerState = uiState.readerState

        Column {

            // weight(1F) gives the reader all the height the banner leaves, which keeps the banner
            // at the bottom.
            VerticalPdfScreen(Modifier.weight(1F), readerState)

            BannerAdLayout(Modifier.fillMaxWidth(), uiState.bannerAdId)
        }

        VerticalScrollIndicator(readerState)

        // Display toolbar
        PdfScreenToolBar(model, navController)

        // The first argument is true only when recent.accessTimes holds two or more entries. For
        // example, 2 gives true, and 1 or 0 gives false.
        DocumentViewersPopUp(
            uiState.recent.accessTimes.size > 1,
            uiState.documentViews,
        )

        // The explicit this@ScreenLayout receiver calls the button as a RevealScope extension.
        // align is available because the call sits in the Box's scope.
        this@ScreenLayout.PdfFloatingActionButton(
            revealState,
            Modifier.align(Alignment.BottomEnd),
            model
        )
    }
}



@Composable
fun ShareDocumentPrompt(
    verdict: DocumentShareAbilityVerdict?,
    aiImage: String,
    onDismiss: () -> Unit,
    onShare: () -> Unit,
) {


    // The two padding calls add up, giving 72dp at the top and 16dp on the other sides.
    AnimatedVisibility(
        visible = verdict != null,
        modifier = Modifier
            .padding(top = 56.dp)
            .padding(16.dp)
    ) {

        // AnimatedVisibility keeps composing its content during the exit animation, when verdict
        // is already null. The early return means nothing is drawn in that phase.
        verdict ?: return@AnimatedVisibility
        val context = LocalContext.current

        Column(
            Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                    shape = shapes.medium
                )
                .background(
                    color = MaterialTheme.colorScheme.primaryContainer,
                    shape = shapes.medium
                )
                .padding(16.dp)
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The image request is rebuilt from aiImage on each recomposition of this row.
                val image = context.getImageRequestBuilder()
                    .apply {
                        data(aiImage)
                    }
                    .build()

                AsyncImage(
                    model = image,
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                )

                Spacer(modifier = Modifier.size(8.dp))

                Text(
                    text = "Share Document to ${verdict.courseUnitName}",
                    style = MaterialTheme.typography.titleMedium.copy(
                        brush = aiGradientBrush()
                    )
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            HorizontalDivider()

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = verdict.message
            )

            Spacer(modifier = Modifier.height(8.dp))

            // With equal weights, the two buttons split the width left after the 8dp spacer.
            Row {

                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1F)
                ) {
                    Text(text = "Dismiss")
                }

                Spacer(modifier = Modifier.size(8.dp))

                Button(
                    onClick = onShare,
                    modifier = Modifier.weight(1F)
                ) {
                    Text(text = "Share")
                }
            }
        }
    }
}

/**
 * An empty string means there is no error, so no toast is shown.
 */
private fun showErrorToast(context: Context, error: String) {
    if (error.isNotEmpty()) context.toast(error)
}
