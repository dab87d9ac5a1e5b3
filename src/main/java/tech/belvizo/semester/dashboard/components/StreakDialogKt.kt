/*
 * Shows a dashboard dialog with a fire animation above a centred streak message. It collects the
 * view model's uiState, derives a streak count from the user's appVisits with getStreak, and turns
 * that count and the user's name into text with getStreakMessage. A local flag keeps the dialog in
 * composition until the user dismisses it. StreakDialogPreview obtains the view model through
 * hiltViewModel, so it only works inside a Hilt-enabled host.
 */
package tech.belvizo.semester.dashboard.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.dashboard.DashBoardViewModel
import tech.belvizo.semester.utils.getStreak
import tech.belvizo.semester.utils.getStreakMessage

@Composable
fun StreakDialogPreview() {
    val vm = hiltViewModel<DashBoardViewModel>()
    StreakDialog(vm)
}

@Composable
fun StreakDialog(
    vm: DashBoardViewModel
) {
    // collectAsState is called with no initial value, so uiState must be a StateFlow. Each new
    // state recomposes the dialog, so the message follows changes to the user.
    val uiState by vm.uiState.collectAsState()
    // The flag is held with remember, not rememberSaveable, so it resets to shown after a
    // configuration change.
    var showDialog by remember { mutableStateOf(true) }
    val user = uiState.user


    if (showDialog) {
        // Streak and message are worked out only while the dialog is shown. They are recalculated
        // on every recomposition of this branch rather than cached.
        val streak = getStreak(user.appVisits)
        val message = getStreakMessage(streak, user.name)

        // Dismissing the dialog, by default with the back button or a tap outside it, sets the
        // flag to false. The Dialog then leaves composition on the next recomposition.
        Dialog(
            onDismissRequest = { showDialog = false },
        ) {
            ElevatedCard(
                colors = CardDefaults.elevatedCardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)
                )
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The fire animation comes from a raw resource and is shown at a fixed 120dp
                    // square above the message.
                    LottieView(
                        modifier = Modifier.size(120.dp),
                        compositionSpec = LottieCompositionSpec.RawRes(R.raw.fire)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        fontSize = 14.sp,
                        text = message,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
