/*
 * Shows onboarding on the university details page only while the view model's event handler holds
 * a current event that is in the trigger list. When shown, it starts at the
 * "flag_wrong_information" key. The layouts function draws a balloon hint for that key.
 */
package tech.belvizo.semester.universities.ui.components

import com.svenjacobs.reveal.RevealOverlayScope
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealState

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import androidx.lifecycle.compose.collectAsStateWithLifecycle

import tech.belvizo.semester.profile.ui.onboarding.PageOnBoarding
import tech.belvizo.semester.profile.ui.onboarding.reveal.Arrow
import tech.belvizo.semester.profile.ui.onboarding.reveal.Balloon
import tech.belvizo.semester.universities.ui.UniversityDetailsScreenEvents
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel

@Composable
fun UniversityDetailsPageOnBoarding(
    modifier: Modifier = Modifier,
    vm: UniversityDetailsViewModel,
    content: @Composable RevealScope.(RevealState) -> Unit,
) {
    // State
    val state by vm.uiState.collectAsStateWithLifecycle()
    // The handler may be null. In that case, or when it has no current event, the onboarding flag
    // passed below is false.
    val eventHandler = state.eventHandler

    // Events that show the onboarding.
    val triggers = listOf<UniversityDetailsScreenEvents>(
        UniversityDetailsScreenEvents.OnBoardUniversityReviewingInformation,
    )

    // OnBoarding box
    PageOnBoarding(
        modifier,
        eventHandler?.currentEvent != null && eventHandler.currentEvent in triggers,
        "flag_wrong_information",
        { reveal, key -> reveal.UniversityDetailsPageOnBoardingLayouts(key) },
    ) { scope, state ->
        scope.content(state)
    }
}

@Composable
internal fun RevealOverlayScope.UniversityDetailsPageOnBoardingLayouts(
    layout: Any,
) {

    // Any other layout key draws nothing.
    if (layout == "flag_wrong_information") Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The weighted spacer takes all the remaining height, which pushes the balloon to the
        // bottom of the overlay.
        Spacer(modifier = Modifier.weight(1f))
        // Padding is applied before the clip, so the 16dp rounded corners clip the area inside the
        // 8dp margin. The arrow points up toward the revealed element.
        Balloon(
            modifier = Modifier
                .padding(8.dp)
                .clip(RoundedCornerShape(16.dp)),
            arrow = Arrow.top(),
            color = MaterialTheme.colorScheme.secondaryContainer,
            elevation = 2.dp,
            content = {
                Text("If something is wrong regarding this university information, feel free to let us know!")
            },
        )
    }
}
