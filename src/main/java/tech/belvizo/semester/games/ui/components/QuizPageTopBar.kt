/*
 * Top bar for a quiz screen that collects the view model's uiState and, once a game controller is
 * present, collects that controller's gameState to show the session title, remaining time and
 * lives. Both the system back gesture and the back icon only raise a local showExitAlert flag.
 * That flag opens a confirmation dialog, and confirming it either finishes the quiz through the
 * controller or pops the navigation back stack. While the controller is null the bar renders an
 * empty Column.
 */
package tech.belvizo.semester.games.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import tech.belvizo.semester.LocalDarkMode
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.utils.clockTime

/**
 * The opt-in is required because basicMarquee on the title is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuizPageTopBar(vm: LearningGameViewModel, navController: NavController) {
    Column {
        val uiState by vm.uiState.collectAsState()
        val gameController = uiState.gameController
        // Everything below, including the BackHandler, is composed only while gameController is
        // non-null, so with no controller the system back press is not intercepted here.
        gameController?.also {
            val gameState by it.gameState.collectAsState()
            val darkMode = LocalDarkMode.current

            // Held with remember inside the also block, so the flag survives recomposition but
            // resets if the controller becomes null and later returns.
            var showExitAlert by remember { mutableStateOf(false) }
            // Dark mode uses onSurface and light mode uses onTertiaryContainer, and the same
            // colour tints the back icon, title, timer text and timer icon.
            val contentColor = MaterialTheme.colorScheme.run { if (darkMode) onSurface else onTertiaryContainer }
            // Ask for confirmation instead of leaving the quiz directly
            BackHandler { showExitAlert = true }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp).copy(alpha = 0.3f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifier order matters here: the outer 8dp padding sits outside the 32dp circle,
                // the click area covers the whole circle, and the inner 6dp padding leaves a 20dp
                // glyph inside it.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack, "Back",
                    modifier = Modifier
                        .padding(8.dp)
                        .size(32.dp)
                        .background(
                            MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp).copy(alpha = 0.3f),
                            CircleShape
                        )
                        .clickable { showExitAlert = true }
                        .padding(6.dp),
                    tint = contentColor
                )
                Spacer(Modifier.size(8.dp))
                // weight(1f) gives the title all leftover width, pushing the timer and lives to
                // the end; a title too long for that width scrolls at most four times and then
                // stops.
                Text(
                    text = gameState.session.title,
                    modifier = Modifier
                        .weight(1f)
                        .basicMarquee(iterations = 4),
                    color = contentColor,
                )
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // remainingTime is re-rendered on every gameState emission, so the countdown
                    // updates as the controller publishes new state.
                    Text(
                        text = gameState.remainingTime.clockTime(), fontSize = 14.sp,
                        color = contentColor,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Spacer(Modifier.size(4.dp))
                    Icon(
                        Icons.Filled.Timer, "timer",
                        Modifier.size(18.dp),
                        tint = contentColor
                    )
                }
                Spacer(Modifier.size(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Lives are shown as a bare number next to an animated heart loaded from a
                    // remote Lottie file.
                    Text(text = "${gameState.lives}")
                    LottieView(
                        Modifier.size(24.dp),
                        url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Fgame_heart.lottie?alt=media&token=YOUR_FIREBASE_TOKEN",
                        1
                    )
                }
                Spacer(Modifier.size(8.dp))
            }
            if (showExitAlert) {
                // Tapping outside or pressing back while the dialog is open only hides it and
                // never exits.
                AlertDialog(
                    onDismissRequest = { showExitAlert = false },
                    confirmButton = {
                        TextButton(onClick = {
                            showExitAlert = false
                            if (gameState.questions.isNotEmpty()) {
                                gameController.finishQuiz()
                            } else {
                                navController.popBackStack()
                            }
                        }) {
                            Text("Exit")
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showExitAlert = false }) {
                            Text("Cancel")
                        }
                    },
                    title = {
                        Text("Exit quiz")
                    },
                    text = {
                        Text("Are you sure you want to exit?")
                    },
                )
            }
        }
    }
}
