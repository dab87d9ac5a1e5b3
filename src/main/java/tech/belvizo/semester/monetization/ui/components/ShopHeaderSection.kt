/*
 * Draws a 180dp shop header: a pager of tutors and actions at the back, a shimmering dark banner
 * at the bottom holding an underlined title, a rotating premium-feature line and an Upgrade
 * button, and a close button drawn over both. A coroutine started once moves an index through
 * Constants.PREMIUM_FEATURES after each item's reading time, and AnimatedTextSwitcher shows the
 * item at that index. System back and the close button share one rule: pop the navigation back
 * stack when a controller is given, otherwise complete the current AppEventHandler event.
 */
package tech.belvizo.semester.monetization.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.foundation.isSystemInDarkTheme
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.SubscriptionUiEvent
import tech.belvizo.semester.app.ui.components.AnimatedTextSwitcher
import tech.belvizo.semester.app.ui.components.CloseButton
import tech.belvizo.semester.app.ui.components.shimmerEffect
import tech.belvizo.semester.app.ui.theme.lightOrange
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.utils.Constants
import tech.belvizo.semester.utils.readingTime

/**
 * A null onClose makes back and close finish the current app event instead of navigating.
 */
@Composable
fun ShopHeaderSection(
    tutorsAndActions: List<Any>,
    onClose: NavController?
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
    )
    {
        val density = LocalDensity.current
        val features = Constants.PREMIUM_FEATURES
        // Kept across recompositions and starting at 0, so PREMIUM_FEATURES must hold at least one
        // entry for the first read to succeed.
        var currentwordindex by remember { mutableIntStateOf(0) }
        // In dark theme the orange subtitle and underline drop to 60% alpha, while the title and
        // button keep full strength.
        val textalpha = if(isSystemInDarkTheme()) 0.6f else 1f
        val color = lightOrange

        // Takes over the system back press while this header is composed.
        BackHandler {
            onClose?.popBackStack() ?: AppEventHandler.completeEvent()
        }

        // Cycles through the premium features, showing each one for its reading time
        LaunchedEffect(Unit) {
            // The Unit key starts this loop once; it stops only when the header leaves composition
            // and its coroutine is cancelled.
            while (true) {
                // The reading time is passed to delay, which counts milliseconds, so longer
                // features stay on screen longer.
                val time = readingTime(features[currentwordindex])
                delay(time)
                // The modulo wraps the index, so with three features it runs 0, 1, 2, 0.
                currentwordindex = (currentwordindex + 1) % features.size
            }
        }

        // Box draws children in order, so the pager sits beneath the banner and close button.
        ActionsAndTutorsShopPager(tutorsAndActions)

        // Transparent edges around a 40% yellow middle give the shimmer a soft band rather than a
        // solid wash.
        val colors = listOf(
            Color.Transparent,
            Color(0xFFFFFD00).copy(alpha = 0.4f),
            Color.Transparent
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .shimmerEffect(10000, 0.dp, colors)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This weighted spacer fills the free height, pushing the banner to the bottom of the
            // 180dp box.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.6f), shapes.medium)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // Starts at 0dp, so the underline has no width until the title has been
                    // measured.
                    var textwidth by remember { mutableStateOf(0.dp) }

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Text(
                                text = "Unlock Everything",
                                modifier = Modifier
                                    .onGloballyPositioned {
                                        // Converts the measured pixel width to dp; the state
                                        // change recomposes the divider at the title's width.
                                        textwidth = with(density) { it.size.width.toDp() }
                                    },
                                color = color,
                                style = MaterialTheme.typography.titleLarge
                            )

                            // Underline sized to the measured title width
                            HorizontalDivider(
                                modifier = Modifier.width(textwidth),
                                color = color.copy(alpha = textalpha)
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    AnimatedTextSwitcher(
                        features[currentwordindex],
                        LocalTextStyle.current.copy(color = color.copy(alpha = textalpha))
                    )

                }

                // The text column takes the remaining width, so the button keeps its natural size
                // beside this gap.
                Spacer(modifier = Modifier.width(8.dp))

                // Completes the current event first, then queues SubscriptionUiEvent.
                Button(
                    onClick = {
                        AppEventHandler.completeEvent()
                        AppEventHandler.addEvent(SubscriptionUiEvent)
                    },
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(containerColor = color)
                ) {
                    Text(text = "Upgrade")
                }

            }

        }

        // Declared last, so it draws above the pager and the banner.
        CloseButton {
            onClose?.popBackStack() ?: AppEventHandler.completeEvent()
        }

    }
}
