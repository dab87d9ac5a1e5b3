/*
 * Supplies the onboarding hint for the course unit screen using the reveal library.
 * CourseUnitsScreenOnBoarding collects the view model's UI state and passes PageOnBoarding the
 * start key "flag_wrong_information". Onboarding shows only while the event handler's current
 * event is OnBoardCourseDataUpdate, and the caller's content runs in the reveal scope with its
 * state. CourseUnitScreenPageOnBoardingLayouts maps a reveal key to an overlay: that key draws a
 * balloon with an upward arrow, and any other key draws nothing.
 */
package tech.belvizo.semester.course_unit.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.MaterialTheme
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealState
import com.svenjacobs.reveal.RevealOverlayScope
import tech.belvizo.semester.course.ui.CourseScreenEvents
import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel
import tech.belvizo.semester.profile.ui.onboarding.PageOnBoarding
import tech.belvizo.semester.profile.ui.onboarding.reveal.Arrow
import tech.belvizo.semester.profile.ui.onboarding.reveal.Balloon

@Composable
fun RevealOverlayScope.CourseUnitScreenPageOnBoardingLayouts(
    key: Any,
) {
    // Matching uses equals against a string literal, so only a String key "flag_wrong_information"
    // gets a balloon. Any other value, including non-strings, falls to the empty else branch.
    when (key) {

        "flag_wrong_information" -> {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                Balloon(
                    Arrow.top(),
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    modifier = Modifier.padding(8.dp).padding(top = 80.dp).clip(RoundedCornerShape(16.dp)),
                    elevation = 2.dp,
                    content = {
                        Text(
                            "Flag any misinformation in this screen that we can\n" +
                                    " correct to improve user experience for those\n" +
                                    " using the app."
                        )
                    }
                )
            }
        }

        else -> {

        }
    }
}

@Composable
fun CourseUnitsScreenOnBoarding(
    modifier: Modifier = Modifier,
    vm: CourseUnitViewModel,
    content: @Composable RevealScope.(RevealState) -> Unit,
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // check below follows state changes only while the screen is active.
    val uiState = vm.uiState.collectAsStateWithLifecycle()
    val eventHandler = uiState.value.eventHandler
    val showingOn =
        listOf(CourseScreenEvents.OnBoardCourseDataUpdate)
    // A null event handler, a null current event or any event not in showingOn all give false and
    // hide the onboarding.
    PageOnBoarding(
        modifier, startKey = "flag_wrong_information",
        keyRoutingLayout = { _, _ ->
                     },
        showOnboarding = (eventHandler?.currentEvent != null && showingOn.contains(eventHandler.currentEvent))
    ) { scope, state ->
        scope.content(state)
    }
}
