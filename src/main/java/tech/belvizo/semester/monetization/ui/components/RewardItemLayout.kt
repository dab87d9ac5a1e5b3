/*
 * Draws one reward as an elevated card showing its coin amount beside an animation, a full-width
 * button labelled with the reward's name, and a usage/quota counter in the top-end corner.
 * Clicking the button calls onActionClick and sets local state that disables the button:
 * isCompleted does so for one second through a LaunchedEffect, and isLocked does so for good once
 * the click used the last unit of quota. The optional highlight border shows only while usage is
 * below quota and no click has been handled. All this state is held with remember, so it lasts
 * only while the card stays in composition.
 */
package tech.belvizo.semester.monetization.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.theme.rainbowBorder
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.monetization.data.models.RewardItem

@Composable
fun RewardItemLayout(
    modifier: Modifier = Modifier,
    rewardItem: RewardItem,
    onActionClick: () -> Unit = {},
    highlight: Boolean
) {


    ElevatedCard {
        val width2 = remember { mutableStateOf(0.dp) }
        val height2 = remember { mutableStateOf(0.dp) }
        val dense = LocalDensity.current
        val isCompleted = remember { mutableStateOf(false) }
        val isProcessing = remember { mutableStateOf(false) }
        // Starts locked only when usage exactly equals quota, so a reward with usage 3 and quota 3
        // begins with its button disabled.
        val isLocked = remember { mutableStateOf(rewardItem.usage == rewardItem.quota) }

        // Recomputed on every recomposition, and a quota of 0 counts as no limit: usage 5 with
        // quota 0 stays enabled, while usage 3 or 4 with quota 3 is disabled.
        val isEnabled = !(rewardItem.usage >= rewardItem.quota && rewardItem.quota != 0)


        // Keyed on the flag, so the effect restarts whenever it changes, but only the true case
        // waits; clearing it after the delay recomposes the card so the button can enable again if
        // the other guards allow it.
        LaunchedEffect(isCompleted.value) {
            // Re-enable the button shortly after a click
            if (isCompleted.value) {
                delay(1000)
                isCompleted.value = false
            }
        }
        // A quota of 0 never gets the border, since usage can't be below 0, and the border goes
        // away after the first click because isProcessing is set then.
        val cardModifier =
            if (highlight && rewardItem.usage < rewardItem.quota && !isProcessing.value) {
                modifier.rainbowBorder(2.dp, shapes.medium)
            } else {
                modifier
            }
        val item = rewardItem

        Box {
            // On each size change, the measured pixel size is converted to dp with the current
            // density.
            Column(verticalArrangement = Arrangement.Center, modifier = cardModifier
                .padding(16.dp)
                .onSizeChanged { size ->
                    width2.value = with(dense) { size.width.toDp() }
                    height2.value = with(dense) { size.height.toDp() }


                }, horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.size(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = rewardItem.coins.toString(),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Light
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    LottieView(
                        Modifier.size(22.dp),
                        LottieCompositionSpec.Url("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Flottie%2Fcompute%20token.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"),
                        4
                    )
                }

                Spacer(modifier = Modifier.size(12.dp))
                // The item passed in isn't updated here, so isLocked is predicted from the usage
                // before the click: usage 2 with quota 3 locks the button once clicked.
                OutlinedButton(
                    onClick = {
                        isCompleted.value = true
                        isProcessing.value = true
                        isLocked.value = item.usage + 1 == item.quota
                        onActionClick()
                    },
                    enabled = isEnabled && !isCompleted.value && !isLocked.value,
                    modifier = Modifier.fillMaxWidth(),
                    border = BorderStroke(
                        width = 0.5.dp,
                        color = MaterialTheme.colorScheme.primary.copy(alpha = .3f)
                    )

                ) {
                    Text(
                        text = rewardItem.name
                    )
                }

            }
            // The counter appears only for a positive quota, which matches isEnabled treating 0 as
            // unlimited.
            if (item.quota > 0) {
                Text(
                    text = "${item.usage} / ${item.quota}",
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopEnd),
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
        }

    }
}
