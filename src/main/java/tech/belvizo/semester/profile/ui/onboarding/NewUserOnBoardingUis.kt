/*
 * Shows the new-user onboarding as a series of full-screen steps, choosing one screen at a time
 * from the ordered onBoardingFlow list by the view model's currentStep. The view model's
 * postRegUiState drives the whole screen. Every step screen gets the same view model instance,
 * except the last, which gets the navController. AnimatedContent slides between screens. It picks
 * the slide direction by comparing the index it last showed, kept in the remembered oldState, with
 * the new index. The back button calls onPrevious.
 */
package tech.belvizo.semester.profile.ui.onboarding

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import tech.belvizo.semester.app.ui.theme.light_onTertiaryContainer
import tech.belvizo.semester.profile.ui.onboarding.components.AskDocumentsUserOftenReads
import tech.belvizo.semester.profile.ui.onboarding.components.AskForEducationLevel
import tech.belvizo.semester.profile.ui.onboarding.components.AskForProfession
import tech.belvizo.semester.profile.ui.onboarding.components.AskForUserPreferences
import tech.belvizo.semester.profile.ui.onboarding.components.AskHowUserGotApp
import tech.belvizo.semester.profile.ui.onboarding.components.AskIfUserIsStudent
import tech.belvizo.semester.profile.ui.onboarding.components.AskProblemsEncounteredWhenReading
import tech.belvizo.semester.profile.ui.onboarding.components.AskUserToTryPdfFeature
import tech.belvizo.semester.profile.ui.onboarding.components.FeatureShowcaseUi
import tech.belvizo.semester.profile.ui.onboarding.components.NewUserCoinRewardLayout
import tech.belvizo.semester.profile.ui.onboarding.components.PromptUserToOpenDocument
import tech.belvizo.semester.profile.ui.onboarding.components.SemesterAIHasGotYouUi
import tech.belvizo.semester.profile.ui.onboarding.components.SemesterAiSimplifyingLearning
import tech.belvizo.semester.profile.ui.onboarding.components.WelcomeToSemesterAIUI

/**
 * Defaulting to hiltViewModel() gives every step screen here one shared view model instance from
 * the current ViewModelStoreOwner.
 */
@Composable
fun NewUserOnBoardingUis(
    navController: NavHostController,
    newUserOnBoardingViewModel: NewUserOnBoardingViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this function on each new state, so targetIndex and the back
    // button's visibility are worked out again whenever currentStep changes.
    val postRegistrationUiState = newUserOnBoardingViewModel.postRegUiState.collectAsState()
    // Starts at -1 so the first transition always takes the forward branch, since -1 is not
    // greater than any valid index.
    var oldState by remember { mutableIntStateOf(-1) }
    // the last step is shown again when the step counter runs past the end of the flow
    val targetIndex = if (postRegistrationUiState.value.currentStep > onBoardingFlow.size - 1) {
        // With 14 entries the last index is 13, so a currentStep of 14 maps to 13 and the final
        // screen stays up.
        postRegistrationUiState.value.currentStep - 1
    } else postRegistrationUiState.value.currentStep
    // Rebuilt whenever targetIndex changes so the lambda holds the new index. AnimatedContent
    // calls it when the target screen changes. Going from step 3 to 4 gives oldState 3 <= 4, so
    // the slide goes left. Going from 4 back to 3 gives 4 > 3, so it goes right. An equal index
    // counts as forward.
    val animationTypeFor: AnimatedContentTransitionScope<DataCollectionUis>.() -> ContentTransform =
        remember(targetIndex) {
            {
                // slide left when moving forward, right when moving back
                val transform = if (oldState <= targetIndex) {
                    // The new screen comes in from the right edge moving left. It uses the same
                    // 300 ms FastOutSlowInEasing tween as the exit, so both screens move in step.
                    val enterTransition = slideIntoContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = FastOutSlowInEasing
                        )
                    )
                    // The old screen leaves toward the left, matching the incoming screen's
                    // direction.
                    val exitTransition = slideOutOfContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = FastOutSlowInEasing
                        )
                    )
                    // togetherWith runs the enter and exit at the same time rather than one after
                    // the other.
                    enterTransition togetherWith exitTransition
                } else {
                    // Backward move: the new screen comes in from the left edge while the old one
                    // leaves to the right.
                    val enterTransition = slideIntoContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = FastOutSlowInEasing
                        )
                    )
                    val exitTransition = slideOutOfContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = FastOutSlowInEasing
                        )
                    )
                    enterTransition togetherWith exitTransition
                }
                // Recorded after the direction is chosen, so the next transition compares against
                // the screen just shown. If it were written before the if, oldState would equal
                // targetIndex and every transition would slide forward.
                oldState = targetIndex
                transform
            }
        }

    // Fills the space inside the system bars with a see-through tint. The step content is centred,
    // and the back button is drawn over it at the top start.
    Box(
        Modifier.fillMaxSize().systemBarsPadding()
            .background(light_onTertiaryContainer.copy(alpha = 0.7f)),
        contentAlignment = Alignment.Center
    ) {
        // The target is the enum value, not the index, so AnimatedContent animates only when the
        // shown screen actually changes. The list lookup needs targetIndex within 0..13.
        AnimatedContent(
            targetState = onBoardingFlow[targetIndex],
            transitionSpec = animationTypeFor,
            label = ""
        ) { targetUi ->
            when (targetUi) {
                DataCollectionUis.ASK_FOR_USER_TYPE -> {
                    AskIfUserIsStudent(newUserOnBoardingViewModel)
                }

                DataCollectionUis.ASK_FOR_CAREER_FIELD -> {
                    AskForProfession(viewModel = newUserOnBoardingViewModel)
                }

                DataCollectionUis.ASK_FOR_EDUCATIONAL_LEVEL -> {
                    AskForEducationLevel(vm = newUserOnBoardingViewModel)
                }

                DataCollectionUis.ASK_FOR_USER_PREFERENCES -> {
                    AskForUserPreferences(vm = newUserOnBoardingViewModel)
                }

                DataCollectionUis.ASK_WHERE_USER_GOT_APP -> {
                    AskHowUserGotApp(vm = newUserOnBoardingViewModel)
                }

                DataCollectionUis.SEMESTER_AI_SIMPLIFIES_LEARNING -> {
                    SemesterAiSimplifyingLearning(vm = newUserOnBoardingViewModel)
                }

                DataCollectionUis.WELCOME_TO_SEMESTER_AI -> {
                    WelcomeToSemesterAIUI(newUserOnBoardingViewModel)
                }

                DataCollectionUis.ASK_WHAT_KIND_OF_DOCUMENTS_USER_READS -> {
                    AskDocumentsUserOftenReads(vm = newUserOnBoardingViewModel)
                }

                DataCollectionUis.ASK_WHAT_USER_STRUGGLES_WITH -> {
                    AskProblemsEncounteredWhenReading(vm = newUserOnBoardingViewModel)
                }

                DataCollectionUis.REASSURE_USER -> {
                    SemesterAIHasGotYouUi(newUserOnBoardingViewModel)
                }

                DataCollectionUis.FEATURE_SHOW_CASE -> {
                    FeatureShowcaseUi(newUserOnBoardingViewModel)
                }

                DataCollectionUis.NEW_USER_COIN_REWARD -> {
                    NewUserCoinRewardLayout(newUserOnBoardingViewModel)
                }

                DataCollectionUis.DOCUMENT_PROMPT -> {
                    PromptUserToOpenDocument(newUserOnBoardingViewModel)
                }

                // The only step given the navController instead of the view model.
                DataCollectionUis.INVITE_USER_TO_TRY_PDF_FEATURES -> {
                    AskUserToTryPdfFeature(
                        navController
                    )
                }
            }
        }

        // navigation buttons
        if (postRegistrationUiState.value.currentStep > 0) {
            // Shown only when the raw currentStep is above 0, so the welcome screen at index 0 has
            // no back button. If onPrevious lowers currentStep, the transition lambda finds
            // oldState above the new index and slides right.
            OutlinedIconButton(
                onClick = { newUserOnBoardingViewModel.onPrevious() },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(32.dp),
                colors = IconButtonDefaults.iconButtonColors(containerColor = Color.Red.copy(alpha = 0.2f)),
                border = BorderStroke(1.dp, Color.Red.copy(alpha = 0.5f)),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }

    }
}

/**
 * Defines step numbering: currentStep indexes this list, with WELCOME_TO_SEMESTER_AI at 0 and
 * INVITE_USER_TO_TRY_PDF_FEATURES at 13. Reordering entries changes which screen each step number
 * shows and where the back button first appears.
 */
private val onBoardingFlow = listOf(
    DataCollectionUis.WELCOME_TO_SEMESTER_AI,
    DataCollectionUis.ASK_FOR_USER_TYPE,
    DataCollectionUis.ASK_FOR_CAREER_FIELD,
    DataCollectionUis.ASK_FOR_EDUCATIONAL_LEVEL,
    DataCollectionUis.ASK_FOR_USER_PREFERENCES,
    DataCollectionUis.ASK_WHERE_USER_GOT_APP,
    DataCollectionUis.SEMESTER_AI_SIMPLIFIES_LEARNING,
    DataCollectionUis.ASK_WHAT_KIND_OF_DOCUMENTS_USER_READS,
    DataCollectionUis.ASK_WHAT_USER_STRUGGLES_WITH,
    DataCollectionUis.REASSURE_USER,
    DataCollectionUis.FEATURE_SHOW_CASE,
    DataCollectionUis.NEW_USER_COIN_REWARD,
    DataCollectionUis.DOCUMENT_PROMPT,
    DataCollectionUis.INVITE_USER_TO_TRY_PDF_FEATURES,
    )
