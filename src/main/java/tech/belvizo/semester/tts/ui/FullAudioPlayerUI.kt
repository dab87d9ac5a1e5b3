/*
 * Shows a compact audio player for an AudioPlayer: a play/pause icon, an optional waveform seek
 * bar, an optional speed chip and time label, and a collapsible row of speed choices beneath.
 * Player state arrives through player.playerState, collected as Compose state. A coroutine polls
 * getCurrentPosition every second, and that position is animated into the waveform's progress.
 * User actions go straight back to the player (playPause, seekTo, changeSpeed), and the caller
 * hears about speed changes and each polled position through its two callbacks.
 */
package tech.belvizo.semester.tts.ui

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import com.masoudss.lib.utils.WaveGravity
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.utils.AudioPlayer
import tech.belvizo.semester.utils.clockTime

/**
 * Log tag for the seek messages written when the user drags the waveform.
 */
private const val TAG = "AudioPlayerUI"

/**
 * Caller supplies the player and callbacks; the show flags hide the waveform, speed chip or time
 * label independently, while the play icon is always shown.
 */
@Composable
fun FullAudioPlayerUI(
    player: AudioPlayer,
    speed: Float = 1.0f,
    showSpeedControl : Boolean = true,
    showTime : Boolean = true,
    showWaveform : Boolean = true,
    modifier : Modifier = Modifier,
    onSpeedChanged : (Float) -> Unit,
    onPositionChanged: (position: Int, duration: Int) -> Unit,
) {
    Column(modifier) {
        // Seeded once from the speed argument; after that only picks in the selector change it, so
        // a new speed passed on recomposition is not shown.
        val speedState = remember { mutableFloatStateOf(speed) }
        val showPlayBackSpeedSelector = remember { mutableStateOf(false) }
        val playerState by player.playerState.collectAsState()

        // Holds the last polled position, starting at 0 until the first poll one second after
        // entering composition.
        val currentPositionState = remember { mutableIntStateOf(0) }

        // Animates between once-per-second position samples so the waveform progress glides
        // instead of jumping, e.g. from 4000 to 5000 over the default animation spec.
        val progressState = animateFloatAsState(currentPositionState.intValue.toFloat())

        val waveformBackgroundColor = MaterialTheme.colorScheme.outline.toArgb()
        val waveformProgressColor = MaterialTheme.colorScheme.primary.toArgb()

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon follows playerState.isPlaying, so it flips only once the player publishes a new
            // state after playPause.
            Icon(
                if (playerState.isPlaying) Icons.Filled.PauseCircle else Icons.Filled.PlayCircle,
                "Play",
                Modifier
                    .size(32.dp)
                    .clickable { player.playPause() })
            Spacer(Modifier.size(8.dp))

            if(showWaveform)
            // The update block reruns whenever state it reads changes, including each animated
            // progress frame, and reapplies sample source, listener and styling each time.
            AndroidView(
                factory = { WaveformSeekBar(it) },
                modifier = Modifier
                    .height(32.dp)
                    .weight(1f),
                update = {
                    it.setSampleFrom(playerState.uri.toString())
                    it.onProgressChanged = object : SeekBarOnProgressChanged {
                        override fun onProgressChanged(
                            waveformSeekBar: WaveformSeekBar,
                            progress: Float,
                            fromUser: Boolean
                        ) {
                            if(fromUser) {
                                Log.d(TAG, "FullAudioPlayerUI: seeking by $progress")

                                // Progress uses the same scale as maxProgress, which is the
                                // player's duration, so dragging to the middle of a 60000-long
                                // track seeks to 30000; toInt drops any fraction.
                                player.seekTo(progress.toInt())
                            }
                        }
                    }
                    it.progress = progressState.value
                    it.maxProgress = playerState.duration.toFloat()
                    it.waveWidth = 5f
                    it.waveGap = 2f
                    it.waveMinHeight = 5f
                    it.waveCornerRadius = 2f
                    it.waveGravity = WaveGravity.CENTER
                    it.wavePaddingTop = 2
                    it.wavePaddingBottom = 2
                    it.wavePaddingRight = 2
                    it.wavePaddingLeft = 2
                    it.waveBackgroundColor = waveformBackgroundColor
                    it.waveProgressColor = waveformProgressColor
                })

            Spacer(Modifier.size(8.dp))

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                if(showSpeedControl)
                    Box(
                        Modifier
                            .height(28.dp)
                            .background(MaterialTheme.colorScheme.surface, shapes.small)
                            .padding(horizontal = 12.dp)
                            .clickable {
                                // Toggles the selector row below; picking a speed also closes it.
                                showPlayBackSpeedSelector.value = !showPlayBackSpeedSelector.value
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Prints the raw float, e.g. "1.0" or "0.75", with no unit suffix.
                        Text(
                            "${speedState.floatValue}",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                Spacer(Modifier.size(8.dp))

                if(showTime)
                    // While playing, this shows the polled position; when paused or stopped it
                    // shows the full duration instead of where playback stopped.
                    Text(
                        (if(playerState.isPlaying) currentPositionState.intValue else playerState.duration).toLong().clockTime(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
            }
        }

        AnimatedVisibility(
            visible = showPlayBackSpeedSelector.value,
            enter = expandVertically(),
            exit = shrinkVertically(targetHeight = { -it })
        ) {
            // Updates the local label, the player and the caller, in that order, then hides the
            // selector.
            PlayBackSpeedSelector(speedState.floatValue) {
                speedState.floatValue = it
                player.changeSpeed(it)
                onSpeedChanged.invoke(it)
                showPlayBackSpeedSelector.value = false
            }
        }

        // Polls the player position once per second and reports it.
        LaunchedEffect(Unit) {
            // Skips an immediate read so the first report arrives one second after the player UI
            // appears.
            delay(1000)
            while (true) {
                // Keyed on Unit, so this loop starts once and runs until the composable leaves
                // composition, which cancels it at a delay.
                currentPositionState.intValue = player.getCurrentPosition()
                // Reads playerState through its delegate on every pass, so the reported duration
                // follows the latest collected state.
                onPositionChanged.invoke(currentPositionState.intValue, playerState.duration)
                delay(1000)
            }
        }
    }
}

/**
 * One choice per playback speed, the current one highlighted; picking one reports it.
 */
@Composable
private fun PlayBackSpeedSelector(speed: Float, onSpeedSelected: (Float) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Fixed list of offered speeds; a speed outside it can still be shown in the chip but
        // matches none of these.
        listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f).forEach { option ->
            val selected = option == speed
            // Highlight uses exact float equality with the current speed, so 1.0f matches the 1.0
            // option, but a caller value like 1.1f leaves every option unhighlighted.
            Box(
                Modifier
                    .height(28.dp)
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
                        shapes.small
                    )
                    .padding(horizontal = 12.dp)
                    .clickable { onSpeedSelected(option) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "$option",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
