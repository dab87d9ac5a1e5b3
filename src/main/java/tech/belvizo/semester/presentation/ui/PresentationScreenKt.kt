/*
 * Shows a document as a paged presentation, with a rendered page image on top and a pager of page
 * interactions below. On first composition the view model loads the presentation and an
 * interstitial ad. Its `uiState` and `chatState` flows then drive the page pager, the toolbar, the
 * speaker avatar and the interaction pager. Overlays such as bottom sheets and prompts are
 * switched on through `showUi` flags. When the screen leaves composition, the session and renderer
 * are closed, the renderer is cleared from state, and an ad or a subscription event may follow.
 */
package tech.belvizo.semester.presentation.ui

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.SubscriptionUiEvent
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.pdf_reader.ui.components.CoinRow
import tech.belvizo.semester.presentation.ui.components.ContinuePresentationPromptUi
import tech.belvizo.semester.presentation.ui.components.ExitPresentationBottomSheet
import tech.belvizo.semester.presentation.ui.components.FinishPresentationBottomSheet
import tech.belvizo.semester.presentation.ui.components.InteractionsCountIndicators
import tech.belvizo.semester.presentation.ui.components.MoveToNextPageUi
import tech.belvizo.semester.presentation.ui.components.PresentationChatBottomSheet
import tech.belvizo.semester.presentation.ui.components.PresentationInteractionPlayerUi
import tech.belvizo.semester.presentation.ui.components.PresentationInteractionsLoadingLayouts
import tech.belvizo.semester.presentation.ui.components.PresentationToolBar
import tech.belvizo.semester.presentation.ui.components.events.PresentationScreenEvents
import tech.belvizo.semester.utils.fileName
import tech.belvizo.semester.utils.getImageRequestBuilder

@Composable
fun PresentationScreen(
    type: String,
    documentId: String,
    currentPage: Int,
    documentTitle: String,
    localDocumentUri: String,
    navController: NavController,
    vm: PresentationViewModel = hiltViewModel()
) {
    Box {
        val context = LocalContext.current

        // Keyed on Unit, so loading runs once per entry into composition. It starts before any
        // renderer exists, which is why the early return below is needed.
        LaunchedEffect(Unit) {
            vm.loadPresentation(type, documentId, currentPage, documentTitle, localDocumentUri, context)
            vm.loadInterstitialAd(context)
        }

        val scope = rememberCoroutineScope()
        val uiState by vm.uiState.collectAsState()
        val chatState by vm.chatState.collectAsState()
        val selectedTtsModel = chatState.selectedTtsModel
        val user = uiState.user

        // Until the view model sets a renderer, nothing after this line composes. That includes
        // the dispose cleanup, the back handler and the overlays, so none of them are registered
        // before the presentation has loaded.
        val renderer = uiState.renderer ?: return
        // The interaction area counts as loading while either the interactions or the presentation
        // itself are still loading.
        val isLoading = uiState.loading.interactions || uiState.loading.presentation

        val pagePager = uiState.pagePager
        val interactionPager = uiState.interactionPager
        // Reading the pager's current page during composition makes the screen recompose whenever
        // the user swipes to another page.
        val currentPageIndex = pagePager.currentPage

        // Starts as null, so no image is drawn until the first bitmap arrives. After that, the
        // previous bitmap stays on screen while the next one is fetched.
        var pageImage by remember { mutableStateOf<Bitmap?>(null) }
        // Restarts on every page index change. A fetch still running for an earlier index is
        // cancelled before the new one starts.
        LaunchedEffect(currentPageIndex) {
            pageImage = vm.getPageBitmap()
        }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Weight 1 gives the page area all the height left after the interaction column below
            // is measured.
            Box(modifier = Modifier.weight(1f)) {
                Column {
                    HorizontalPager(state = pagePager) {
                        // The content lambda ignores its page index, so every pager slot draws the
                        // same bitmap, the one fetched for `currentPageIndex`.
                        pageImage?.let { bitmap ->
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
                val pageCount = renderer.pageCount
                // The page-jump callback launches `animateScrollToPage` in the remembered scope,
                // because that is a suspend call and cannot run directly in composition.
                PresentationToolBar(
                    navController,
                    currentPageIndex,
                    pageCount,
                    { page ->
                        scope.launch { pagePager.animateScrollToPage(page) }
                    }
                )
                // Shows the avatar image of the TTS model currently selected in chat state.
                SpeakerImage(selectedTtsModel.image)
                PresentationSettingsStrip(navController, vm)
            }

            Column {
                Spacer(modifier = Modifier.size(4.dp))
                InteractionsCountIndicators(vm)
                Spacer(modifier = Modifier.size(16.dp))
                Box {
                    // Drawn underneath the pager in the same Box. While `isLoading` is true, each
                    // pager page composes nothing, so only these loading layouts are visible.
                    PresentationInteractionsLoadingLayouts(isLoading)

                    HorizontalPager(state = interactionPager) { page ->
                        if (!isLoading) {
                            // Any pager index past the end of `pageInteractions` yields null. For
                            // example, with 3 interactions, page 3 shows the move-to-next-page UI
                            // instead of a player.
                            val interaction = uiState.pageInteractions.getOrNull(page)
                            if (interaction == null) {
                                MoveToNextPageUi(vm)
                            } else {
                                PresentationInteractionPlayerUi(vm, interaction)
                            }
                        }
                    }
                }
                Text(
                    "The voice and texts on the page are AI generated, there is no guarantee of accuracy for the information. Double check the content",
                    modifier = Modifier.padding(horizontal = 16.dp).alpha(0.3f),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The cleanup reads `uiState` when it runs, so the subscription and document checks use
        // the latest state. `renderer` is the value captured when the effect first started.
        DisposableEffect(Unit) {
            onDispose {
                vm.closePresentationSession()
                renderer.close()
                // The renderer is cleared after `close()`, so any later composition returns early
                // instead of drawing from a closed renderer.
                vm.updateState { copy(renderer = null) }
                // Both the ad and the subscription event below can fire in the same dispose, since
                // the two checks are independent.
                if (uiState.user.isNotSubscribed()) {
                    vm.showAd(context)
                }
                if (uiState.presentation.documentParams?.documentId == "0000") {
                    AppEventHandler.startEvent(SubscriptionUiEvent)
                }
            }
        }

        // While the finish sheet is open, back presses go to the default handling. Otherwise, back
        // opens the exit sheet instead of leaving the screen.
        BackHandler(enabled = !uiState.showUi.finishPresentation) {
            vm.showUi { copy(exitPresentation = true) }
        }

        // The overlays are placed last in the outer Box so they draw above the page and
        // interaction areas.
        PresentationSettingsUi(vm, navController, uiState.showUi.startPresentationSettings, true)
        ContinuePresentationPromptUi(vm, navController, uiState.showUi.continuePresentationPrompt)
        FinishPresentationBottomSheet(vm, uiState.showUi.finishPresentation, navController)
        ExitPresentationBottomSheet(vm, uiState.showUi.exitPresentation, navController)
        PresentationChatBottomSheet(vm, navController)
        PresentationScreenEvents(vm)
    }
}

@Composable
private fun BoxScope.SpeakerImage(image: String) {
    val context = LocalContext.current
    AsyncImage(
        model = context.getImageRequestBuilder().data(image).build(),
        contentDescription = image.fileName(),
        modifier = Modifier
            .padding(16.dp)
            .padding(bottom = 8.dp)
            .shadow(3.dp, CircleShape)
            .size(56.dp)
            .align(Alignment.BottomEnd)
            .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f), CircleShape)
            .background(MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp)),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun BoxScope.PresentationSettingsStrip(
    navController: NavController, model: PresentationViewModel
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(bottom = 4.dp)
            .align(Alignment.BottomCenter)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Collects the state itself, so toggling auto-play recomposes this strip from fresh state.
        val state by model.uiState.collectAsState()
        val user = state.user
        val accentColor = MaterialTheme.colorScheme.tertiaryContainer
        // `Color.Unspecified` leaves the chip without a background fill while auto-play is off.
        // Only the border shows.
        val backgroundColor = if (state.autoPlay) accentColor else Color.Unspecified
        Text(
            "auto play",
            modifier = Modifier
                .border(0.5.dp, accentColor.copy(alpha = 0.4f), Shapes.medium)
                .background(backgroundColor, Shapes.medium)
                .padding(horizontal = 8.dp)
                .clickable {
                    // The toggle reads `autoPlay` from the state receiver inside `updateState`,
                    // not from the composed snapshot, so it flips whatever value is current.
                    model.updateState { copy(autoPlay = !autoPlay) }
                },
            color = MaterialTheme.colorScheme.onTertiaryContainer,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Shows the user's coin count. The nav controller is passed so the row can navigate.
        CoinRow(
            user.coins.toString(),
            12f,
            12.sp,
            modifier = Modifier
                .background(Color.DarkGray.copy(alpha = 0.4f), Shapes.medium)
                .padding(end = 8.dp),
            navigator = navController
        )
    }
}
