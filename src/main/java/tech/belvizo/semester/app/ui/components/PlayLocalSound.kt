package tech.belvizo.semester.app.ui.components

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import tech.belvizo.semester.utils.AudioPlayer
import java.io.File

/**
 * Plays a local audio file from the app's files directory once, if [canPlay] is true.
 * Default type is [AudioPlayer.AudioType.SFX].
 */
@Composable
fun PlayLocalSound(
    asset: String,
    canPlay: Boolean = true,
    type: AudioPlayer.AudioType = AudioPlayer.AudioType.SFX
) {
    val context = LocalContext.current

    // Keyed on Unit, so this runs once on entering composition; later changes to canPlay, asset or
    // type are ignored.
    LaunchedEffect(Unit) {
        if (!canPlay) return@LaunchedEffect
        val player = AudioPlayer(context)
        // asset is a path under filesDir, not a packaged asset.
        val uri = Uri.fromFile(File(context.filesDir, asset))
        player.playAudioFile(uri, type)
    }
}
