package tech.belvizo.semester.app.ui.events

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.animation.core.FastOutSlowInEasing
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.PostSubscriptionEvent

/**
 * Shows the post-subscription screens one at a time. Each screen sets the index to the one after
 * its own, and the last one completes the event instead.
 */
@Composable
fun PostSubscriptionEventContent(){
    // Survives recomposition only; recreating the composition restarts at the first screen.
    var index by remember { mutableIntStateOf(0) }
    val current = uiFlow.get(index)

    // Both directions slide left over 300 ms, so the new screen pushes in as the old one leaves.
    AnimatedContent(
        targetState = current,
        transitionSpec = {
            ContentTransform(
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(
                        300,
                        easing = FastOutSlowInEasing
                    )
                ),
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(
                        300,
                        easing = FastOutSlowInEasing
                    )
                )
            )
        },
        label = "",
    ) { contentUi ->
        // Moves the flow on to the screen after this one, so a second tap on a screen that is
        // still sliding out repeats the same step
        val nextContent = remember(contentUi) { { index = uiFlow.indexOf(contentUi) + 1 } }
        when (contentUi) {
            PostSubscriptionUi.SUBSCRIBED -> SubscriptionSuccessfulEventUi(
                nextContent
            )

            PostSubscriptionUi.BENEFITS_SHOWCASE -> SubscriptionBenefitsEventUi(
                nextContent
            )

            PostSubscriptionUi.NO_ADS -> NoMoreAdsEventUi(nextContent)

            PostSubscriptionUi.CLAIM_FREE_COINS -> SubscriptionCoinRewardLayout(
                nextContent
            )

            // Completes the event rather than advancing, so index never moves past this entry.
            PostSubscriptionUi.ENJOY_SEMESTER_AI_PREMIUM -> PostSubscriptionEventFlowEnd {
                AppEventHandler.completeEvent(PostSubscriptionEvent)
            }
        }
    }
}
