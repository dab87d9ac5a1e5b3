/*
 * Shows a dialog asking the user to rate how relevant the cloud document is to its course unit,
 * driven entirely by flags in the view model's UI state. While the ratingRequest permission is
 * set, the back handler intercepts back presses and, once the session has run past a minute,
 * raises the dialog's visibility flag instead of leaving. Dismissing the dialog clears both flags.
 * Submitting disables the button, sends the rating and then pops the back stack.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.components.RatingLayout
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel

@Composable
fun DocumentRatingRequest(vm: PdfScreenViewModel, navController: NavController) {
    // Holds the fractional value reported by RatingLayout; it is only truncated to an Int when
    // submitted.
    var rating by remember { mutableFloatStateOf(0f) }
    var isRating by remember { mutableStateOf(false) }
    var layoutHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()

    val uiState by vm.uiState.collectAsState()
    val permissions = uiState.permissions
    val document = uiState.cloudDocument

    if (uiState.showUi.ratingRequest) {
        Dialog(
            onDismissRequest = {
                vm.updateState {
                    // Clearing the permission as well as the visibility flag also disables the
                    // BackHandler below, so later back presses leave normally.
                    it.copy(
                        showUi = it.showUi.copy(ratingRequest = false),
                        permissions = permissions.copy(ratingRequest = false)
                    )
                }
            }
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(shapes.large)
                    .background(MaterialTheme.colorScheme.secondaryContainer)
                    .padding(16.dp)
            ) {
                Column(
                    Modifier.onGloballyPositioned {
                        // Converts the measured pixel height to dp and adds a 20 dp margin; for
                        // example, 400 px at density 2 gives 200 dp + 20 dp = 220 dp.
                        layoutHeight = with(density) { it.boundsInRoot().height.toDp() } + 20.dp
                    }
                ) {
                    RatingLayout(
                        title = "How relevant is this document to ${document.courseUnitTitle}",
                        rating = rating,
                    ) { rating = it }
                    Spacer(Modifier.height(8.dp))
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isRating,
                        onClick = {
                            isRating = true
                            scope.launch {
                                // toInt truncates toward zero, so a rating of 3.7 is sent as 3.
                                vm.submitRating(rating.toInt())
                                // Runs in the same coroutine after submitRating returns, so the
                                // screen closes only once the submission call has finished.
                                navController.popBackStack()
                            }
                        }
                    ) {
                        // While a submission is in flight, the spinner replaces the label and the
                        // button stays disabled, which blocks repeat submissions.
                        if (isRating) {
                            CircularProgressIndicator()
                        } else
                            Text("Submit")
                    }
                }
            }
        }
    }
    // Going back offers the rating prompt once the reading session has lasted over a minute.
    BackHandler(permissions.ratingRequest) {
        // Wall-clock milliseconds, compared against the session's start time in the same units.
        val now = System.currentTimeMillis()
        // A missing start time counts as 0, so the elapsed time then always passes the minute.
        // Under a minute the press navigates back as usual.
        if (now - (uiState.sessionDuration?.startTime ?: 0L) > 60_000L) {
            // Shows the dialog instead of navigating, so leaving the screen then goes through
            // submit.
            vm.updateState { it.copy(showUi = it.showUi.copy(ratingRequest = true)) }
        } else {
            navController.popBackStack()
        }
    }
}
