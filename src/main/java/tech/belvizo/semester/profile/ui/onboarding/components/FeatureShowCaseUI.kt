/*
 * Runs a five-step onboarding tour that shows a new user one feature at a time. Each step is drawn
 * from the post-registration UI state held by the view model. A single index, advanced by the Next
 * button, drives a coroutine effect that hides the content, waits, then swaps in the next step and
 * shows it again, so the old step animates out before the new one animates in. Tutors, actions and
 * games come from that shared state, so the cards fill in whenever the view model publishes new
 * data. Pressing Next on the last step hands control back to the view model through onNext.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieClipSpec
import kotlinx.coroutines.delay
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.chat.ui.components.ChatActionsSection
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.tutors.ui.TutorCard
import tech.belvizo.semester.utils.getImageRequestBuilder

/**
 * The view model is used two ways: reading postRegUiState for the lists shown on steps 0 to 3, and
 * calling onNext once the user presses Next on the final step.
 */
@Composable
fun FeatureShowcaseUi(vm: NewUserOnBoardingViewModel) {
    // Step ids in display order. The button compares the index against this list's size, and an id
    // with no matching branch in the when block below renders an empty step.
    val uiScreens = listOf(0, 1, 2, 3, 4)
    // The step the user has asked for. It changes the moment Next is pressed, while currentScreen
    // lags behind until the exit delay has passed.
    var uiScreenIndex by remember {
        mutableIntStateOf(0)
    }

    // Shared by both AnimatedVisibility blocks, so the step content and the Next button hide and
    // show together. Starting at false means nothing is visible until the first run of the effect
    // finishes its delay.
    var isVisible by remember {
        mutableStateOf(false)
    }

    // The step actually rendered. Keeping it apart from uiScreenIndex lets the outgoing content
    // keep showing the old step while it animates out.
    var currentScreen by remember {
        mutableIntStateOf(0)
    }
    // Collected as Compose state, so every new emission from the view model recomposes the open
    // step; for example, tutor cards appear once the tutor list arrives.
    val uiState by vm.postRegUiState.collectAsState()
    val context = LocalContext.current
    // Keyed on uiScreenIndex, so it runs once on first composition, showing step 0 after 800 ms.
    // It then restarts on every index change, cancelling any delay still pending. isVisible and
    // currentScreen are set with no suspension between them, so the next frame sees both values
    // and the new step is the one that enters.
    LaunchedEffect(
        key1 = uiScreenIndex,
        block = {
            // Hide the current screen, wait for the exit animation, then show the next one
            isVisible = false
            delay(800L)
            isVisible = true
            currentScreen = uiScreens[uiScreenIndex]
        },
    )

    // The background is applied before padding and systemBarsPadding, so the rounded surface fills
    // the whole screen while the 16 dp padding and the system bar insets only push the content
    // inward.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            Modifier
                .size(56.dp),
        )
        // Uses the default animation specs: the content fades in while rising from below by its
        // full height, and fades out while sliding upward by its full height.
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn() + slideInVertically { it },
            exit = fadeOut() + slideOutVertically { -it },
        ) {
            // There is no else branch, so any currentScreen outside 0 to 4 renders nothing inside
            // the visible block.
            when (currentScreen) {
                0 -> {
                    Column {
                        Text(
                            "Ai Tutors",
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 32.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Spacer(
                            Modifier
                                .size(32.dp),
                        )
                        val tutors: List<Tutor> = uiState.tutors
                        // Two fixed rows in a 220 dp tall grid, so tutors fill column by column
                        // and the grid scrolls sideways. An empty tutor list leaves the area
                        // blank.
                        LazyHorizontalGrid(
                            rows = GridCells.Fixed(2),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(220.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            items(tutors) { t ->
                                TutorCard(t)
                            }
                        }
                        Spacer(
                            Modifier
                                .size(12.dp),
                        )
                        Text(
                            "Ai tutors from All disciplines and careers to take you through topics and answer all your burning questions about anything",
                            modifier = Modifier.alpha(0.6f),
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                1 -> {
                    Column {
                        Text(
                            "Ai Actions",
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 32.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Spacer(
                            Modifier
                                .size(32.dp),
                        )

                        ChatActionsSection(
                            uiState.actions,
                            true,
                            onClick = {
                            },
                        )

                        Spacer(
                            Modifier
                                .size(12.dp),
                        )
                        Text(
                            "Ai Actions that convert the document's content into a variety of different formats",
                            modifier = Modifier.alpha(0.6f),
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                2 -> {
                    Column {
                        // The Box is 300 dp square and stacks its children on top of each other,
                        // so the title, the animation and the avatar are layered. The avatar is
                        // placed by its alignment, not by its order among the children.
                        Box(modifier = Modifier.size(300.dp)) {
                            Text(
                                "Ai Presentations",
                                modifier = Modifier.fillMaxWidth(),
                                fontSize = 32.sp,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            Spacer(
                                Modifier
                                    .size(32.dp),
                            )
                            // Progress(0.94f) sets the clip's start point, so playback runs from
                            // 94 percent of the animation to its end. The animation is loaded from
                            // a remote URL.
                            LottieView(
                                Modifier
                                    .size(300.dp),
                                "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Flottie%2FPresentation.lottie?alt=media&token=YOUR_FIREBASE_TOKEN",
                                clipSpec = LottieClipSpec.Progress(0.94f),
                            )
                            // A random tutor's avatar shown over the animation
                            val randomTutor by remember(uiState.tutors) {
                                // remember is keyed on the tutor list, so a new tutor is drawn
                                // only when that list changes, not on every recomposition. An
                                // empty list gives null.
                                mutableStateOf(uiState.tutors.randomOrNull())
                            }
                            // With no tutor, the request data is null and the fallback account
                            // drawable is shown; the same drawable covers loading and failure.
                            // Padding comes before size and clip, so it moves the 56 dp circle 40
                            // dp in from the right edge and 96 dp up from the bottom of the Box.
                            AsyncImage(
                                model =
                                    context
                                        .getImageRequestBuilder()
                                        .data(randomTutor?.iconUrl)
                                        .crossfade(true)
                                        .build(),
                                contentDescription = "",
                                modifier =
                                    Modifier
                                        .align(Alignment.BottomEnd)
                                        .padding(horizontal = 40.dp, vertical = 96.dp)
                                        .size(56.dp)
                                        .clip(CircleShape),
                                placeholder = painterResource(R.drawable.account),
                                error = painterResource(R.drawable.account),
                                fallback = painterResource(R.drawable.account),
                                contentScale = ContentScale.Crop,
                            )
                        }
                        Spacer(
                            Modifier
                                .size(12.dp),
                        )
                        Text(
                            "On demand Presentations of your documents so that you can understand the contents easily",
                            modifier = Modifier.alpha(0.6f),
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                3 -> {
                    Column {
                        Text(
                            "Learning Games",
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 32.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Spacer(
                            Modifier
                                .size(32.dp),
                        )
                        LazyHorizontalGrid(
                            rows = GridCells.Fixed(2),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(220.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // take(15) caps the grid at 15 game cards, and shorter lists show
                            // every game. In each card, the vertical padding placed before the
                            // border acts as a gap outside the card. The 16 dp padding after the
                            // background keeps the icon and title off the card's edge.
                            items(uiState.games.take(15)) { g: LearningGame ->
                                Column(
                                    modifier =
                                        Modifier
                                            .padding(vertical = 8.dp)
                                            .width(120.dp)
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
                                    // The game's description serves as the accessibility label for
                                    // its 32 dp icon, and the data comes from the game's image
                                    // field through the shared request builder.
                                    AsyncImage(
                                        model =
                                            context
                                                .getImageRequestBuilder()
                                                .data(g.image)
                                                .build(),
                                        contentDescription = g.description,
                                        modifier = Modifier.size(32.dp),
                                    )
                                    Spacer(
                                        Modifier
                                            .height(12.dp),
                                    )
                                    Text(
                                        g.title,
                                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            }
                        }
                        Spacer(
                            Modifier
                                .size(12.dp),
                        )
                        Text(
                            "Learning games to help you easily test your knowledge of the contents of your documents",
                            modifier = Modifier.alpha(0.6f),
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // The last step shows only a question. Pressing Next from this step is what calls
                // vm.onNext.
                4 -> {
                    Column {
                        Text(
                            "Are you ready to see all these in action?",
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                }
            }
        }

        Spacer(
            Modifier
                .size(48.dp),
        )
        // Uses its own short tweens, 100 ms in and 25 ms out, so the button slides in from the
        // right and leaves to the left almost at once. It stays off screen for most of the 800 ms
        // gap between steps.
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(tween(durationMillis = 100)) + slideInHorizontally(tween(durationMillis = 100)) { it },
            exit = fadeOut(tween(durationMillis = 25)) + slideOutHorizontally(tween(durationMillis = 25)) { -it },
        ) {
            // Worked example: at index 3, 3 < 4, so the index becomes 4 and the effect brings in
            // the last step. At index 4 the test fails, so vm.onNext() runs instead and the index
            // stays unchanged.
            Button(
                onClick = {
                    if (uiScreenIndex < uiScreens.size - 1) {
                        uiScreenIndex++
                    } else {
                        vm.onNext()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                shape = Shapes.small,
            ) {
                Text("Next")
            }
        }
        Spacer(
            Modifier
                .size(16.dp),
        )
    }
}
