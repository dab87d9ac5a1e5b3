/*
 * Shows an onboarding overlay on the course screen. The view model's UI state decides whether
 * PageOnBoarding is active. The overlay for its key comes from CourseScreenPageOnBoardingLayouts,
 * and the caller's content is passed through with the reveal state.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.material3.MaterialTheme
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealState
import com.svenjacobs.reveal.RevealOverlayScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tech.belvizo.semester.course.ui.CourseScreenEvents
import tech.belvizo.semester.course.ui.CourseScreenUIState
import tech.belvizo.semester.course.ui.CourseViewModel
import tech.belvizo.semester.profile.ui.onboarding.PageOnBoarding
import tech.belvizo.semester.profile.ui.onboarding.reveal.Arrow
import tech.belvizo.semester.profile.ui.onboarding.reveal.Balloon

@Composable
fun CourseScreenOnBoarding(
    modifier: Modifier = Modifier,
    vm: CourseViewModel,
    content: @Composable RevealScope.(RevealState) -> Unit
) {
    // Collected with lifecycle awareness, so each new UI state recomposes this function while the
    // screen is at least started.
    val uiState: CourseScreenUIState by vm.uiState.collectAsStateWithLifecycle()
    val eventHandler = uiState.eventHandler
    // The flag is true only when an event handler exists and its current event is
    // OnBoardCourseDataUpdate. A null handler or null event gives false. The key string must match
    // a branch in CourseScreenPageOnBoardingLayouts, or no overlay is drawn.
    PageOnBoarding(
        modifier,
        eventHandler?.currentEvent != null && eventHandler.currentEvent in listOf(
            CourseScreenEvents.OnBoardCourseDataUpdate
        ),
        "flag_wrong_information",
        { reveal, key -> reveal.CourseScreenPageOnBoardingLayouts(key) },
        { scope, state -> scope.content(state) }
    )
}

@Composable
fun RevealOverlayScope.CourseScreenPageOnBoardingLayouts(key: Any){
    // Keys other than flag_wrong_information fall through and draw nothing.
    when(key){
        "flag_wrong_information" -> {
            Column(Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The two paddings add up, placing the balloon 88dp from the top and 8dp from the
                // start. Clip comes after padding, so the rounded corners apply to the inner area.
                Balloon(
                    arrow = Arrow.top(),
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    modifier = Modifier.padding(8.dp).padding(top = 80.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    elevation = 2.dp
                ) {}
            }
        }
    }
}
