/*
 * Wraps an AudioPlayer in a Compose component that loads or auto-plays a given Uri as speech,
 * draws FullAudioPlayerUI for the player and reports playback changes through callbacks. The
 * player and the last loaded Uri live in remembered state. A DisposableEffect keyed on the Uri and
 * autoPlay does the loading and stops audio when those keys change or the composable leaves. A
 * LaunchedEffect keyed on isPlaying turns state changes into onPlayPause or onFinished calls.
 */
package tech.belvizo.semester.tts.ui

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import tech.belvizo.semester.utils.AudioPlayer

private const val TAG = "AudioPlayerUi"

@Composable
fun AudioPlayerUi(
    audioUri: Uri? = null,
    autoPlay: Boolean = false,
    showProgress: Boolean = true,
    speed: Float = 1.0f,
    showWaveform: Boolean = true,
    showSpeedControl: Boolean = true,
    modifier: Modifier = Modifier,
    onPlayPause: (isPlaying: Boolean) -> Unit = {},
    onFinished: () -> Unit = {},
    onSpeedChange: (speed: Float) -> Unit = {},
    onSeekTo: (Int, Int) -> Unit = { _, _ -> },
) {
    Box(
        modifier = modifier
    ) {
        val context = LocalContext.current
        // The player is created once for this composable, so recompositions reuse the same
        // instance and its playerState flow.
        val audioPlayer = remember {
            mutableStateOf(AudioPlayer(context))
        }
        // Holds the Uri the player last received, which lets autoPlay tell a new file from one
        // already loaded.
        val loadedUri = remember { mutableStateOf<Uri?>(null) }
        val playerState = audioPlayer.value.playerState.collectAsState()
        FullAudioPlayerUI(
            player = audioPlayer.value,
            speed = speed,
            onPositionChanged = onSeekTo,
            showTime = showProgress,
            showWaveform = showWaveform,
            showSpeedControl = showSpeedControl,
            onSpeedChanged = onSpeedChange
        )

        DisposableEffect(key1 = audioUri, key2 = autoPlay) {
            // With a null Uri nothing is loaded and disposal does nothing.
            audioUri ?: return@DisposableEffect onDispose { }
            if (autoPlay) {
                // Once this uri is loaded, autoPlay toggles the existing playback rather than
                // reloading the file.
                if (!playerState.value.isLoaded || loadedUri.value != audioUri) {
                    audioPlayer.value.playAudioFile(
                        uri = audioUri,
                        type = AudioPlayer.AudioType.SPEECH
                    )
                } else {
                    audioPlayer.value.playPause()
                }
                onPlayPause(true)
            } else {
                audioPlayer.value.loadAudioFile(
                    uri = audioUri,
                    type = AudioPlayer.AudioType.SPEECH,
                )
            }
            loadedUri.value = audioUri
            // Speed is applied only when the effect runs, after loading. Because speed is not a
            // key, changing speed alone does not rerun this.
            if (speed != 1.0f) {
                audioPlayer.value.changeSpeed(speed)
            }
            // Runs before the effect reruns for a new audioUri or autoPlay, and when the
            // composable leaves.
            onDispose {
                audioPlayer.value.stopAudio()
            }
        }

        // Reruns only when isPlaying flips. A completed state reports onFinished instead of
        // onPlayPause.
        LaunchedEffect(key1 = playerState.value.isPlaying) {
            if (playerState.value.completed) {
                onFinished()
            } else {
                onPlayPause(playerState.value.isPlaying)
            }
        }

    }
}
