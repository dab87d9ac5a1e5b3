/*
 * Shows a completion bottom sheet when a presentation ends, offering learning games and a Done
 * button. FinishPresentationBottomSheet collects the view model's state and hosts ModalContent,
 * which builds its game tiles from getLearningGames. Tapping a tile runs navigateToCreateQuiz,
 * while Done and the sheet's dismiss request both run onSheetDismissed. The State object, not a
 * snapshot, is passed around, so each callback reads the latest PresentationState when it fires.
 */
package tech.belvizo.semester.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.PresentationFeedbackRequestEvent
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.navigation.CreateQuizFromDocumentRoute
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.presentation.ui.PresentationState
import tech.belvizo.semester.presentation.ui.PresentationViewModel
import tech.belvizo.semester.utils.getImageRequestBuilder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FinishPresentationBottomSheet(
    vm: PresentationViewModel,
    show: Boolean,
    navController: NavController,
) {
    // Nothing is composed while show is false, so the remembered sheet state leaves composition
    // and is created fresh each time show turns true.
    if (show) {
        val uiState = vm.uiState.collectAsState()
        val context = LocalContext.current
        val backgroundColor = MaterialTheme.colorScheme.background
        val shape = Shapes.medium

        // The sheet state is never allowed to move to Hidden
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden },
        )

        // With dragHandle null no handle is drawn, and skipPartiallyExpanded makes the sheet open
        // straight to its expanded state.
        ModalBottomSheet(
            onDismissRequest = { onSheetDismissed(vm, context, navController, uiState) },
            sheetState = sheetState,
            shape = shape,
            containerColor = backgroundColor,
            dragHandle = null,
        ) {
            ModalContent(vm, navController, uiState, context)
        }
    }
}

/**
 * Reads value at call time rather than capture time, so lambdas built during composition still see
 * the newest state when they are invoked.
 */
private fun currentState(state: State<PresentationState>) = state.value

/**
 * Runs for both the Done button and the sheet's dismiss request. It shows an ad to users without a
 * subscription, pops the presentation screen, hides the app bar and media tabs, and finally posts
 * a feedback request event if the state asks for one. The subscription and feedback flags are read
 * separately, so each sees the state current at its own step.
 */
private fun onSheetDismissed(
    model: PresentationViewModel,
    context: Context,
    navController: NavController,
    state: State<PresentationState>
) {
    if (currentState(state).user.isNotSubscribed()) {
        model.showAd(context)
    }
    navController.popBackStack()
    model.showUi { hideAllUi() }
    if (currentState(state).showFeedbackForm) {
        AppEventHandler.addEvent(PresentationFeedbackRequestEvent)
    }
}

/**
 * Keeps every other ShowUi field unchanged and only switches off the app bar and the media tabs.
 */
private fun PresentationState.ShowUi.hideAllUi() = copy(
    showAppBar = false,
    showMediaTabs = false,
)


@Composable
private fun ColumnScope.ModalContent(
    model: PresentationViewModel,
    navController: NavController,
    uiState: State<PresentationState>,
    context: Context,
) {
    // Called first so the game list and its click handlers exist before the row below is built.
    val learningGames = getLearningGames(model, navController)
    // The title is the interaction type followed by " Complete.", so a type that prints as Quiz
    // gives "Quiz Complete.".
    Text(
        text = "${currentState(uiState).interactionType} Complete.",
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 20.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Light),
    )
    HorizontalDivider(thickness = 0.3.dp)
    LottieView(
        Modifier
            .size(200.dp)
            .align(Alignment.CenterHorizontally),
        "https://assets.example/Assets%2Flottie%2FComplete.lottie?alt=media&token=YOUR_STORAGE_TOKEN",
        2,
    )
    Text(
        "How much did you actually learn? Find out using one of these learning games",
        modifier = Modifier.padding(16.dp),
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.size(16.dp))
    // Scrolls sideways so any number of 120dp game tiles fits on one line without wrapping.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each pair holds the game to draw and a lambda already bound to that game's id.
        for ((learningGame, onClick) in learningGames) {
            Column(
                modifier = Modifier
                    .size(120.dp)
                    .clickable { onClick() }
                    .border(
                        0.1.dp,
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                        RoundedCornerShape(16.dp),
                    )
                    .background(
                        MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
                        RoundedCornerShape(16.dp),
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image is loaded asynchronously from the game's image value through the app's
                // shared request builder, and the game's description doubles as the accessibility
                // label.
                AsyncImage(
                    model = context
                        .getImageRequestBuilder()
                        .data(learningGame.image)
                        .build(),
                    contentDescription = learningGame.description,
                    modifier = Modifier.size(32.dp),
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    learningGame.title,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
    Spacer(Modifier.size(24.dp))
    // Uses the same handler as the dismiss request, so closing by button or by dismissal has the
    // same side effects.
    Button(
        onClick = { onSheetDismissed(model, context, navController, uiState) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
    ) {
        Text("Done")
    }
    Spacer(Modifier.size(32.dp))
}

private fun navigateToCreateQuiz(
    navController: NavController,
    state: State<PresentationState>,
    gameId: String
) {
    // The title and content URI of the document being presented are passed on so the quiz is built
    // from that document.
    val params = state.value.documentParams
    // inclusive also pops the matched route itself. If the current entry has no route, no popUpTo
    // is set and the presentation screen stays beneath the quiz screen.
    navController.navigate(
        CreateQuizFromDocumentRoute(gameId, "-1", 0, params.documentTitle, params.contentUri)
    ) {
        // Removes the current screen from the back stack
        navController.currentBackStackEntry?.destination?.route?.let { route ->
            popUpTo(route) {
                inclusive = true
            }
        }
    }
}

@Composable
private fun getLearningGames(
    model: PresentationViewModel,
    navController: NavController,
): List<Pair<LearningGame, () -> Unit>> {
    // Collects the state again, separately from the caller's collection, and hands this State to
    // the click lambdas so navigation reads the document params at tap time.
    val uiState = model.uiState.collectAsState()
    val learningGames = uiState.value.learningGames
    val onClick = { gameId: String ->
        navigateToCreateQuiz(navController, uiState, gameId)
    }
    // Matching-type games are left out. For example, three games of which one is MATCHING yield
    // two tiles, kept in their original order.
    return learningGames
        .filter { it.questionType !== GameQuestion.Type.MATCHING }
        .map {
            it to { onClick(it.id) }
        }
}
