/*
 * Shows one presentation interaction as a stack: its markdown text in a scrollable area, an audio
 * player or loading bar, and then either a reply entry for questions or "Ask a Question" and
 * continue buttons. State comes from the view model's uiState flow, and user actions go back
 * through vm calls. Playback position reported by the player feeds a local effect that scrolls the
 * text to follow large jumps. When a clip finishes and auto-play is on, the next interaction
 * starts after a short pause.
 */
package tech.belvizo.semester.presentation.ui.components

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dev.jeziellago.compose.markdowntext.MarkdownText
import tech.belvizo.semester.presentation.domain.models.PresentationInteraction
import tech.belvizo.semester.presentation.domain.models.audioFile
import tech.belvizo.semester.presentation.ui.PresentationViewModel
import tech.belvizo.semester.tts.ui.AudioPlayerUi
import kotlin.math.abs

@Composable
fun PresentationInteractionPlayerUi(vm: PresentationViewModel, interaction: PresentationInteraction) {
    Column(Modifier.fillMaxSize()) {
        val uiState by vm.uiState.collectAsState()
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        val scope = rememberCoroutineScope()
        // Loading is tracked by the interaction's content, so the progress bar shows while that
        // content is listed in the audio loading collection.
        val isLoading = uiState.loading.audio.contains(interaction.content)
        // This is null when the pager's current page has no matching entry, and then no player
        // auto-plays.
        val currentInteraction = uiState.pageInteractions
            .getOrNull(uiState.interactionPager.currentPage)
        val height = configuration.screenHeightDp
        var position by remember { mutableIntStateOf(0) }
        var duration by remember { mutableIntStateOf(0) }
        // This is seeded once from position, which is still 0, and then records the position the
        // scroll effect last handled.
        var lastPosition by remember { mutableIntStateOf(position) }
        val scrollState = rememberScrollState()
        // This is remembered across recompositions, so a changed audioUrl reaches it only through
        // the LaunchedEffect further down. A null file keeps the player hidden.
        var audio by remember { mutableStateOf(interaction.audioFile(context)) }

        // Slow transition shared by the enter animations of the action area
        fun <T> slowTween() = tween<T>(2000)

        val textStyle = MaterialTheme.typography.bodyMedium.copy(
            fontSize = 20.sp,
            lineHeight = 32.sp,
            letterSpacing = MaterialTheme.typography.bodyMedium.letterSpacing,
            color = MaterialTheme.colorScheme.onSurface
        )
        // The text area is capped at 30% of the screen height and scrolls beyond that. For
        // example, an 800dp screen gives a 240dp cap.
        Column(
            Modifier
                .heightIn(max = (height * 0.3).dp)
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            MarkdownText(
                interaction.content,
                Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                isTextSelectable = true,
                style = textStyle
            )
        }
        // The player and the progress bar share one Box, so while they fade they overlap in the
        // same place instead of pushing each other.
        Box {
            androidx.compose.animation.AnimatedVisibility(
                visible = audio != null && !isLoading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Auto-play starts only for the interaction the pager is on. Seek reports update
                // position and duration, which drive the scroll effect below.
                AudioPlayerUi(
                    audioUri = audio?.let { Uri.fromFile(it) },
                    autoPlay = interaction == currentInteraction,
                    speed = uiState.playerSpeed,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onPlayPause = {},
                    onFinished = {
                        if (uiState.autoPlay) {
                            // The coroutine runs in this composable's scope, so leaving the
                            // composition cancels the pending move before the delay ends.
                            scope.launch {
                                // Pauses one second before moving on.
                                delay(1000L)
                                vm.startNextInteraction(context)
                            }
                        }
                    },
                    onSpeedChange = { speed ->
                        vm.updateState { copy(playerSpeed = speed) }
                    },
                    onSeekTo = { newPosition, newDuration ->
                        position = newPosition
                        duration = newDuration
                    }
                )
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = isLoading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                LinearProgressIndicator(Modifier.padding(horizontal = 16.dp))
            }
        }

        // The check ignores case, so "Question" and "QUESTION" both count as a question.
        val isQuestion = interaction.type.lowercase() == "question"

        Box {
            androidx.compose.animation.AnimatedVisibility(
                visible = isQuestion,
                enter = fadeIn(slowTween()) + expandVertically(slowTween()),
                exit = fadeOut() + shrinkVertically(targetHeight = { -it })
            ) {
                Column {
                    Spacer(Modifier.size(16.dp))
                    // Each reply submitted here is sent together with the context to the view
                    // model as the answer to this question.
                    PresentationMessageEntry { vm.sendQuestionReply(it, context) }
                }
            }

            androidx.compose.animation.AnimatedVisibility(
                visible = !isQuestion,
                enter = fadeIn(slowTween()) + expandVertically(slowTween()),
                exit = fadeOut() + shrinkVertically(targetHeight = { -it })
            ) {
                Row(Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp)) {
                    OutlinedButton(
                        onClick = { vm.showUi { copy(chatBottomSheet = true) } },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text("Ask a Question")
                    }
                    Spacer(Modifier.size(16.dp))
                    OutlinedButton(
                        onClick = { vm.startNextInteraction(context) },
                        modifier = Modifier.weight(1f)
                    ) {
                        // Only the label depends on pageCompleted. Both labels call the same
                        // startNextInteraction.
                        Text(if (interaction.pageCompleted) "Next Page" else "Continue")
                    }
                }
            }
        }

        // Keying on audioUrl re-resolves the file when the URL changes, which restarts the effect
        // for the new clip.
        LaunchedEffect(interaction.audioUrl) {
            audio = interaction.audioFile(context)
        }
        // Scrolls the text along with the playback when the position jumps by more than a second
        LaunchedEffect(position) {
            val delta = position - lastPosition
            if (abs(delta) > 1000) {
                // The jump is turned into pixels in proportion to the scrollable range. For
                // example, a jump from 0 to 30000 with a duration of 120000 and a maxValue of 600
                // scrolls by 150.
                scrollState.animateScrollBy(delta.toFloat() * scrollState.maxValue / duration)
            }
            // This updates after every change, so steady playback in small steps never adds up to
            // a scroll, and only jumps larger than the threshold move the text.
            lastPosition = position
        }
    }
}
