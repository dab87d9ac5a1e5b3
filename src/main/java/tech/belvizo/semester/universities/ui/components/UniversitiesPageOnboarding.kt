/*
 * Wraps the universities page in the reveal onboarding flow and supplies the hint shown for each
 * reveal key. The view model's `showUi.onboarding` flag decides whether onboarding runs, and
 * "search_university" is passed as the starting key. The layouts function turns each key into
 * overlay text with an arrow.
 */
package tech.belvizo.semester.universities.ui.components

import com.svenjacobs.reveal.RevealOverlayArrangement
import com.svenjacobs.reveal.RevealOverlayScope
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealState

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.lifecycle.compose.collectAsStateWithLifecycle

import tech.belvizo.semester.app.ui.components.OverlayText
import tech.belvizo.semester.profile.ui.onboarding.PageOnBoarding
import tech.belvizo.semester.profile.ui.onboarding.reveal.Arrow
import tech.belvizo.semester.universities.ui.UniversitiesViewModel

/**
 * The state is collected in a lifecycle-aware way, so a change to the onboarding flag recomposes
 * this wrapper. Inside the trailing lambda, `state` is the `RevealState` handed to `content`, not
 * the UI state.
 */
@Composable
fun UniversitiesPageOnBoarding(
    modifier: Modifier = Modifier,
    vm: UniversitiesViewModel,
    content: @Composable RevealScope.(RevealState) -> Unit,
) {

    // State
    val state by vm.uiState.collectAsStateWithLifecycle()

    // OnBoarding box
    PageOnBoarding(
        modifier,
        state.showUi.onboarding,
        "search_university",
        { reveal, key -> reveal.UniversitiesPageOnBoardingLayouts(key) },
    ) { scope, state ->
        scope.content(state)
    }
}


/**
 * Keys are compared by equality with plain strings. Any key other than the two handled here draws
 * nothing.
 */
@Composable
fun RevealOverlayScope.UniversitiesPageOnBoardingLayouts(
    key: Any,
) {

    // The text sits below the revealed element, with the arrow pointing up at it.
    if (key == "search_university") {
        OverlayText(
            "Search for your university",
            Arrow.top(),
            Modifier.align(RevealOverlayArrangement.Bottom, Alignment.CenterHorizontally, true),
        )
    } else if (key == "select_university") {
        // The text sits above the revealed element, with the arrow pointing down at it.
        OverlayText(
            "Select a university to study with your friends and classmates",
            Arrow.bottom(),
            Modifier.align(RevealOverlayArrangement.Top, Alignment.CenterHorizontally, true),
        )
    } else {

    }
}
