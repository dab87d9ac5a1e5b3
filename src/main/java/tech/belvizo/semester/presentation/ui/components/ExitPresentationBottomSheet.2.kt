/*
 * Shows a modal bottom sheet that the user cannot swipe away, offering learning games or an exit
 * from the presentation. The view model's UI state drives it. Dismissing the sheet and pressing
 * the exit button run the same steps in the same order: an ad for users who are not subscribed,
 * navigating up, clearing the ad and missing-presentation flags, and posting a feedback request
 * event when the state asks for one. The game cards come from getLearningGames, which reads the
 * same state, drops matching-type games and pairs each remaining game with a navigation action.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.PresentationFeedbackRequestEvent
import tech.belvizo.semester.app.ui.navigation.CreateQuizFromDocumentRoute
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.presentation.ui.PresentationViewModel
import tech.belvizo.semester.utils.getImageRequestBuilder

/**
 * Composes nothing while visible is false, so the sheet and its remembered state are created again
 * each time visible becomes true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExitPresentationBottomSheet(
    vm: PresentationViewModel,
    visible: Boolean,
    navController: NavController
) {
    if (visible) {
        val context = LocalContext.current
        // The callbacks below read the uiState value from the latest recomposition, so a change to
        // the flags takes effect only after recomposing.
        val uiState by vm.uiState.collectAsState()
        ModalBottomSheet(
            containerColor = MaterialTheme.colorScheme.background,
            shape = Shapes.medium,
            // The sheet can't be hidden by swiping it away
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { it != SheetValue.Hidden }
            ),
            onDismissRequest = {
                if (uiState.user.isNotSubscribed()) {
                    // The ad is requested before navigateUp, and the UI flags are reset only after
                    // leaving the screen.
                    vm.showAd(context)
                }
                navController.navigateUp()
                vm.showUi { copy(showAd = false, showPresentationMissing = false) }
                if (uiState.showFeedbackForm) {
                    // The feedback request goes to the app-wide event handler instead of this view
                    // model, so whatever collects AppEventHandler events handles it.
                    AppEventHandler.addEvent(PresentationFeedbackRequestEvent)
                }
            }
        ) {
            // Called inside the sheet content because getLearningGames is composable and collects
            // the view model state itself.
            val learningGames = vm.getLearningGames(navController)
            Text(
                text = "How much did you learn?",
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 20.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
            )

            Divider(thickness = 0.3.dp)

            Text(
                "Can you guess how much you learnt from this presentation? " +
                        "You can find out by playing a learning game",
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Horizontal scrolling lets any number of fixed 120 dp cards fit in one row without
            // wrapping.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                for ((game, navigate) in learningGames) {
                    // Because clickable comes before padding, the whole 120 dp card responds to
                    // taps, including the 16 dp padding.
                    Column(
                        modifier = Modifier
                            .size(120.dp)
                            .clickable { navigate() }
                            .shadow(
                                elevation = 0.1.dp,
                                shape = RoundedCornerShape(16.dp),
                                spotColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
                            )
                            .background(
                                MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
                                RoundedCornerShape(16.dp)
                            )
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The image request is built from the shared builder with game.image as
                        // its data, and the game description serves as the accessibility text.
                        AsyncImage(
                            model = context.getImageRequestBuilder().data(game.image).build(),
                            contentDescription = game.description,
                            modifier = Modifier.size(32.dp)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = game.title,
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.size(24.dp))

            // Repeats the onDismissRequest sequence step for step, so a change to one path has to
            // be copied to the other to keep both exits the same.
            Button(onClick = {
                if (uiState.user.isNotSubscribed()) {
                    vm.showAd(context)
                }
                navController.navigateUp()
                vm.showUi { copy(showAd = false, showPresentationMissing = false) }
                if (uiState.showFeedbackForm) {
                    AppEventHandler.addEvent(PresentationFeedbackRequestEvent)
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp)) {
                Text(text = "Exit presentation")
            }

            Spacer(modifier = Modifier.size(32.dp))
        }
    }
}

/**
 * Each returned pair holds a game and a no-argument action that opens quiz creation for that game,
 * with the current document's title and content URI taken from the state.
 */
@Composable
fun PresentationViewModel.getLearningGames(navController: NavController): List<Pair<LearningGame, () -> Unit>> {
    val uiState by this.uiState.collectAsState()
    val learningGames = uiState.learningGames
    // Opens quiz creation for the chosen game and replaces the current screen
    val onGameClick = { id: String ->
        val documentParams = uiState.documentParams
        val route = CreateQuizFromDocumentRoute(
            id,
            "-1",
            0,
            documentParams.documentTitle,
            documentParams.contentUri,
        )
        navController.navigate(route) {
            // Pops the current route inclusively, so going back from quiz creation skips the
            // presentation. If the current entry or its route is null, nothing is popped.
            navController.currentBackStackEntry?.destination?.route?.let { currentRoute ->
                popUpTo(currentRoute) {
                    inclusive = true
                }
            }
        }
    }
    // Filters before mapping, so matching games never get cards. For example, games A (multiple
    // choice), B (MATCHING) and C give two pairs, for A and C, and each action captures its own
    // id.
    return learningGames.filter { it.questionType != GameQuestion.Type.MATCHING }.map { it to { onGameClick(it.id) } }
}
