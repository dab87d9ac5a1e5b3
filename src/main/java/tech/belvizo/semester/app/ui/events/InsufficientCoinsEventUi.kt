/*
 * Shows a dialog that tells the user their coin balance is too low for the action they tried,
 * plays a notification chime and offers ways to get more. The balance shown comes from the User
 * passed in by the caller. Subscribe appears only for users who are not subscribed; it completes
 * this event and then queues SubscriptionUiEvent through AppEventHandler, so one event hands over
 * to the next. Top Up completes the event and opens the shop with default route arguments. The
 * dialog has no dismiss path of its own: it closes only through the close icon or one of the
 * buttons.
 */
package tech.belvizo.semester.app.ui.events

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.SubscriptionUiEvent
import tech.belvizo.semester.app.ui.components.PlayLocalSound
import tech.belvizo.semester.app.ui.navigation.ShopPageRoute
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.data.models.isNotSubscribed

@Composable
fun InsufficientCoinsEventUi(
    navController: NavController,
    user: User
) {
    // The empty onDismissRequest makes back presses and taps outside the card do nothing, so the
    // user must choose the close icon, Subscribe or Top Up.
    Dialog(
        onDismissRequest = {},
        content = {
            val eventHandler = AppEventHandler
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = 16.dp)
            ) {
                // The chime is part of the dialog's content, so it belongs to the time the dialog
                // is shown rather than to the button handlers.
                PlayLocalSound(asset = "notificationChime.mp3")
                // Aligned to BottomCenter inside the full-size box, the card sits at the bottom of
                // the screen like a sheet, and the box's 16dp vertical padding keeps it off the
                // edge.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), shapes.medium)
                        .background(MaterialTheme.colorScheme.primaryContainer, shapes.medium)
                        .padding(16.dp)
                ) {
                    // The weighted spacer takes all free width, which pushes the close icon to the
                    // far right of the title row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        content = {
                            Text(
                                text = "Insufficient Tokens",
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = MaterialTheme.typography.titleLarge
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close",
                                modifier = Modifier.clickable { AppEventHandler.completeEvent() }
                            )
                        },
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The count is read from the user object given at composition, so it shows the
                    // balance the caller had when it raised this event.
                    Text(
                        text = "You have ${user.coins} compute tokens left which are insufficient for the current action. You need to top up or subscribe to use the action",
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Both buttons use weight(1f): when the user is not subscribed they split
                        // the row evenly, otherwise Top Up alone fills the full width.
                        if (user.isNotSubscribed()){
                            // Completing this event before adding SubscriptionUiEvent ends the
                            // insufficient-coins prompt first, so the subscription event is queued
                            // after it rather than alongside it.
                            Button(
                                onClick = {
                                    AppEventHandler.completeEvent()
                                    eventHandler.addEvent(SubscriptionUiEvent)
                                },
                                modifier = Modifier.weight(1f),
                            ) {
                                Text("Subscribe")
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        // ShopPageRoute() uses its default arguments here, unlike the daily-reward
                        // pop-up, which passes highlightFreeCoins = true.
                        Button(
                            onClick = {
                                AppEventHandler.completeEvent()
                                navController.navigate(ShopPageRoute())
                            },
                            modifier = Modifier.weight(1f)
                        ) {
                            Text("Top Up")
                        }
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    )
}
