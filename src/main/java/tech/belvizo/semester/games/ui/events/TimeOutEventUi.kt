/*
 * Full-screen, nearly opaque overlay shown when the quiz timer runs out. It reads
 * LearningGameViewModel's state to reach the game controller, then collects that controller's own
 * game state for the user's coins and the two in-progress flags. Every button acts only through
 * the controller: buyTime, finishQuiz or addTime. The flags then swap the button labels for
 * progress spinners.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.games.ui.LearningGameViewModel

/**
 * Shown when the quiz timer runs out: buy more time with coins, watch an ad for it, or give up.
 */
@Composable
fun TimeOutEventUi(vm: LearningGameViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val data by vm.uiState.collectAsStateWithLifecycle()
        // When no game controller is set, the column stays empty and only the dark background is
        // drawn.
        val gameController = data.gameController ?: return@Column
        val gameState by gameController.gameState.collectAsStateWithLifecycle()
        val user = gameState.user
        // Any positive balance counts as having coins. A balance of 0 or less turns the first
        // button into a give-up button.
        val hasCoins = user.coins > 0
        val buyingTime = gameState.buyingTime
        val watchingAd = gameState.watchingAd
        val context = LocalContext.current
        Text("Time is up", color = Color.White, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.size(24.dp))
        if (hasCoins) {
            Text("Get more time", color = Color.White)
        }
        Spacer(Modifier.size(24.dp))
        Row(
            Modifier.fillMaxWidth()
        ) {
            // The click handler is remembered with hasCoins as a key, so it is rebuilt when the
            // balance crosses zero. For example, with 3 coins the button shows "Token" and calls
            // buyTime; with 0 coins it shows "Give up" and calls finishQuiz.
            Button(
                onClick = remember(hasCoins, gameController) {
                    {
                        if (hasCoins) {
                            gameController.buyTime()
                        } else {
                            gameController.finishQuiz()
                        }
                    }
                },
                modifier = Modifier.weight(1f)
            ) {
                // While buyingTime is set, a spinner replaces the label.
                if (buyingTime) {
                    CircularProgressIndicator()
                } else {
                    Text(if (hasCoins) "Token" else "Give up")
                }
            }
            // The ad button appears for anyone out of coins, and for users without a subscription
            // even when they have coins. A subscribed user with coins sees only the first button,
            // which then fills the whole row.
            if (user.isNotSubscribed() || !hasCoins) {
                Spacer(Modifier.size(8.dp))
                Button(
                    onClick = remember(gameController, context) {
                        {
                            // addTime receives the composition's context, which is remembered
                            // together with the controller as the key of this handler.
                            gameController.addTime(context)
                        }
                    },
                    modifier = Modifier.weight(1f)
                ) {
                    // While watchingAd is set, a spinner replaces the label and the play icon.
                    if (watchingAd) {
                        CircularProgressIndicator()
                    } else {
                        Text("video")
                        Spacer(Modifier.size(4.dp))
                        Icon(
                            Icons.Default.PlayArrow,
                            "Watch Ad 🎬"
                        )
                    }
                }
            }
        }
    }
}
