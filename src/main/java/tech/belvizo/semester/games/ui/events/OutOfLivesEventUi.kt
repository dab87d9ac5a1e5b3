/*
 * Shows a full-screen, nearly opaque black overlay when the player has run out of lives. It reads
 * the view model's UI state, then the game controller's own game state, and derives every flag
 * from those two flows on each recomposition. A gong sound plays, gated by the sound setting. The
 * first button spends coins on a life or ends the quiz. A second button calls the controller's
 * addLife with the current context, and each button shows a spinner while its matching flag in the
 * game state is set.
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
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.components.PlayLocalSound
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.games.ui.components.QuizHeartsUi

@Composable
fun OutOfLivesEventUi(vm: LearningGameViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val data by vm.uiState.collectAsStateWithLifecycle()
        // Without a game controller nothing below is drawn, so the overlay stays empty and dark
        // until the state provides one.
        val gameController = data.gameController ?: return@Column
        val gameState by gameController.gameState.collectAsStateWithLifecycle()
        val user = gameState.user
        // A coin count of zero or below counts as no coins, which switches the first button to the
        // give-up action and hides the "Get more lives" text.
        val hasCoins = user.coins > 0
        val buyingLives = gameState.buyingLives
        val watchingAd = gameState.watchingAd
        PlayLocalSound(asset = "wrong_answer_gong.mp3", canPlay = gameState.soundEnabled)
        val context = LocalContext.current
        QuizHeartsUi(
            3,
            96.dp,
            LottieConstants.IterateForever
        )
        Spacer(Modifier.size(16.dp))
        Text("You are out of lives", color = Color.White, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.size(24.dp))
        if (hasCoins){
            Text("Get more lives", color = Color.White)
        }
        Spacer(Modifier.size(24.dp))
        Row(
            Modifier.fillMaxWidth()
        ) {
            // The click lambda is remembered with hasCoins as a key, so it is rebuilt when the
            // coin count reaches zero; otherwise a cached lambda could keep calling buyLife after
            // the label has changed to "Give up".
            Button(
                onClick = remember(hasCoins, gameController) {
                    {
                        if (hasCoins){
                            gameController.buyLife()
                        }else {
                            gameController.finishQuiz()
                        }
                    }
                },
                modifier = Modifier.weight(1f)
            ) {
                // The spinner replaces the label only while buyingLives is true in the game state;
                // the click handler stays attached.
                if(buyingLives){
                    CircularProgressIndicator()
                }else{
                    Text(if(hasCoins)"Token" else "Give up")
                    Spacer(Modifier.size(8.dp))
                    if (hasCoins){
                        LottieView(
                            Modifier.size(15.dp),
                            LottieCompositionSpec.Url("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Flottie%2Fcompute%20token.lottie?alt=media&token=YOUR_STORAGE_TOKEN"),
                            3,
                            speed = .3f
                        )
                    }
                }
            }
            // A subscribed user who still has coins sees only the first button; anyone
            // unsubscribed, or anyone with no coins, also gets the video button.
            if (user.isNotSubscribed() || !hasCoins){
                Spacer(Modifier.size(8.dp))
                Button(
                    onClick = remember(gameController, context) {
                        {
                            gameController.addLife(context)
                        }
                    },
                    modifier = Modifier.weight(1f)
                ) {
                    // watchingAd comes from the same game state, so the spinner shows for as long
                    // as the controller keeps that flag set.
                    if(watchingAd){
                        CircularProgressIndicator()
                    }else{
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
