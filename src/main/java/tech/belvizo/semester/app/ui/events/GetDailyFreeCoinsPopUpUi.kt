/*
 * Shows a full-screen, nearly opaque overlay announcing a daily visit reward, with an animation
 * and a button that leads to the shop. The overlay can be left four ways: a tap on the backdrop,
 * the system back gesture, the close icon or the Shop button. Each of them calls
 * AppEventHandler.completeEvent() to end the current event. The Shop button also navigates to the
 * shop with highlightFreeCoins set to true, after the event has been completed.
 */
package tech.belvizo.semester.app.ui.events

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.navigation.ShopPageRoute
import tech.belvizo.semester.app.ui.theme.lightOrange

@Composable
fun GetDailyFreeCoinsPopUpUi(
    navController: NavController
) {
    // Local alias for the same AppEventHandler object, kept so the close button can take a method
    // reference; the other handlers call the object directly, with the same effect.
    val eventHandler = AppEventHandler
    // Taps that no child consumes fall through to this column's clickable, so a tap outside the
    // buttons, including on the title, closes the pop-up like the close icon does.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = .95f))
            .padding(16.dp)
            // Tapping the backdrop dismisses the pop-up without a ripple
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { AppEventHandler.completeEvent() }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // While this pop-up is composed, the system back action completes the event instead of
        // popping the navigation back stack underneath it.
        BackHandler { AppEventHandler.completeEvent() }
        // align(Alignment.End) overrides the column's centred alignment for this item only, which
        // pins the close icon to the top-right.
        IconButton(
            onClick = eventHandler::completeEvent,
            modifier = Modifier.align(Alignment.End),
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close"
                )
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Daily Visit Reward",
            color = lightOrange,
            fontSize = 32.sp,
            fontWeight = FontWeight.Normal
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The fixed 250dp height reserves the animation's space whatever the remote file provides,
        // so the button below keeps its position.
        LottieView(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(250.dp),
            url = "https://firebasestorage.googleapis.com/v0/b/<STORAGE_BUCKET>/o/Assets%2Flottie%2FPresent.lottie?alt=media&token=<DOWNLOAD_TOKEN>"
        )
        // The event is completed before navigating, so the overlay is gone when the shop opens;
        // highlightFreeCoins = true is what sets this route apart from a plain shop visit.
        Button(
            onClick = {
                AppEventHandler.completeEvent()
                navController.navigate(ShopPageRoute(highlightFreeCoins = true))
            },
            modifier = Modifier.fillMaxWidth(1f),
            colors = ButtonDefaults.buttonColors(
                containerColor = lightOrange,
                contentColor = Color.Black
            )
        ){
            Text("Shop")
        }
    }
}
