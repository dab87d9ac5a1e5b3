/*
 * Shows a series of onboarding screens one at a time, with each screen sliding in from the right
 * and out to the left. The current position is a saveable index that starts at 0. The
 * GradientPager's next callback either moves the index forward or, on the last screen, leaves
 * onboarding. When it leaves, it removes this destination from the back stack and then opens
 * either the profile page or the sign-in page, depending on isSignedIn.
 */
package tech.belvizo.semester.profile.ui.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.navigation.ProfilePageRoute
import tech.belvizo.semester.app.ui.navigation.SignInOrCreateAccount
import tech.belvizo.semester.profile.ui.onboarding.components.GradientPager

@Composable
fun OnBoardingPage(
    navController: NavHostController,
    isSignedIn: Boolean = false
) {
    // The list is rebuilt on every recomposition, using the default size of 350.
    val onBoardingScreens = getOnBoardingItems()

    val coroutineScope = rememberCoroutineScope()

    // rememberSaveable keeps the index through configuration changes, so rotating the device does
    // not restart onboarding at screen 0.
    val pageIndex = rememberSaveable { mutableIntStateOf(0) }

    // If the index ever goes past the list, nothing is drawn instead of indexing out of bounds.
    if (pageIndex.intValue < onBoardingScreens.size) {
        val firstOnBoarding = onBoardingScreens[pageIndex.intValue]
        // Every screen stays in composition, and only its visibility changes. This lets the old
        // screen play its exit while the new one plays its enter.
        onBoardingScreens.forEach { onBoarding ->
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = onBoarding.title == firstOnBoarding.title,
                enter = slideInHorizontally(initialOffsetX = { it }), // Slide from right to left
                exit = slideOutHorizontally(targetOffsetX = { -it }), // Slide out to the left
            ) {
                GradientPager(
                    onBoarding = onBoarding,
                    onNext = {
                        coroutineScope.launch {
                            // With three items, lastIndex is 2, so this branch runs when next is
                            // pressed on the scanner screen.
                            if (pageIndex.intValue == onBoardingScreens.lastIndex) {
                                // Popping first means back from the next destination does not
                                // return to onboarding.
                                navController.popBackStack()
                                if (isSignedIn) {
                                    navController.navigate(ProfilePageRoute.route)
                                } else {
                                    navController.navigate(SignInOrCreateAccount.route)
                                }
                            } else {
                                // Raising the index recomposes the page, which hides the current
                                // screen and shows the next.
                                pageIndex.intValue++
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Passes size unchanged into every item. All three items use the same first resource and the same
 * value 1, and differ in text and in the last resource.
 */
fun getOnBoardingItems(size: Int = 350): List<OnBoarding> {
    return listOf(
        OnBoarding(
            R.raw.pdf_reader,
            "Let AI tackle your 20 PDFs this semester",
            "User our advanced AI PDF reader to quickly digest pdf content, summarize notes, etc",
            "Soo much information soo little time, not anymore! you can summarize, answer questions, create notes and a lot more with our pdf reader",
            1,
            size,
            R.raw.pdf_showcase
        ),
        OnBoarding(
            R.raw.pdf_reader,
            "Genius tutors to guide you through any topic",
            "Unlock your infinite learning potential using the hundreds of tutors ready to take you through any topic",
            "Soo much information soo little time, not anymore! you can summarize, answer questions, create notes and a lot more with our pdf reader",
            1,
            size,
            R.raw.tutor_showcase
        ),
        OnBoarding(
            R.raw.pdf_reader,
            "Scan your questions and get answers instantly",
            "Use the AI powered document scanner to solve assignments, past paper questions, etc.",
            "Use the AI powered document scanner to solve assignments, past paper questions, etc.",
            1,
            size,
            R.raw.scanner_showcase
        )
    )
}

@Preview
@Composable
private fun OnBoardingPreview() {
    // isSignedIn takes its default of false here, so finishing onboarding in the preview would
    // target the sign-in route.
    OnBoardingPage(
        navController = rememberNavController()
    )
}
