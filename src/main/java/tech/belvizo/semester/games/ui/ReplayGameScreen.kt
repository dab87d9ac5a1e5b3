package tech.belvizo.semester.games.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

/**
 * Passes its own vm to LearningGameScreen, which shows the replayed session.
 */
@Composable
fun ReplayGameScreen(
    sessionId: String,
    navController: NavController,
    vm: LearningGameViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    
    // Load the replay game when the composable is created
    LaunchedEffect(Unit) {
        // Keyed on Unit, so a later sessionId change does not reload the game.
        vm.replayGameSession(sessionId)
    }
    
    // Show the regular game screen
    LearningGameScreen(navController, vm)
}
