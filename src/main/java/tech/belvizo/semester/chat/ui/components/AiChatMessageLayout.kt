/*
 * Renders one AI chat message as selectable markdown, with share, copy and speech controls laid
 * over its bottom edge and an expandable audio player below it. AiChatMessageLayout owns the audio
 * state. A speech tap coming from MessageOptions either starts playback of an existing audio file
 * or asks the caller to generate one. A LaunchedEffect keyed on the message then starts playback
 * once a usable file appears. Progress reported by AudioPlayerUi is turned into animated scroll
 * steps on a remembered scroll state. For the last message, MessageOptions replaces its inline
 * play icon with the "Listen" chip from AiChatMessageTutorUi.
 */
package tech.belvizo.semester.chat.ui.components

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import dev.jeziellago.compose.markdowntext.MarkdownText
import kotlinx.coroutines.delay
import kotlin.math.abs
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.chat.audioFile
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.tts.ui.AudioPlayerUi
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.utils.getImageRequestBuilder
import tech.belvizo.semester.utils.shareText
import tech.belvizo.semester.utils.toast

/**
 * The caller drives this through playingMessageId and isSpeaking. This composable only reports
 * requests back through generateSpeech and onPlayback.
 */
@Composable
fun AiChatMessageLayout(
    message: ChatMessage,
    tutor: Tutor,
    isLast: Boolean = false,
    isSpeaking: Boolean = false,
    playingMessageId: String = "",
    isAutoPlay: Boolean = false,
    generateSpeech: () -> Unit,
    onPlayback: (run: Boolean) -> Unit
) {
    Column {
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        // Set when generateSpeech is requested and cleared by the message-keyed effect once the
        // file is usable. While it is set, further taps are ignored.
        var awaitingSpeechGeneration by remember { mutableStateOf(false) }
        var playAudio by remember { mutableStateOf(false) }
        // Seeded from the message once, then re-read on every tap and whenever the message
        // changes, because the file may be created after composition.
        var audioFile by remember { mutableStateOf(message.audioFile(context)) }
        var playbackProgress by remember { mutableIntStateOf(0) }
        // Baseline for the progress effect, which compares each new position against the
        // previously seen one.
        var previousProgress by remember { mutableIntStateOf(playbackProgress) }
        var audioDuration by remember { mutableIntStateOf(0) }

        // Only the message whose id equals playingMessageId counts as playing, so at most one
        // message per id shows the player.
        val isPlaying = playingMessageId == message.messageId

        Box {
            // The larger bottom padding on the last message (56 dp versus 24 dp) leaves space for
            // the options row, which is drawn over the text's bottom edge rather than below it.
            MarkdownText(
                markdown = message.content,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(
                        bottom = if (isLast) 56.dp else 24.dp
                    ),
                isTextSelectable = true,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    lineHeight = 25.sp
                )
            )

            MessageOptions(
                message,
                tutor,
                isLast,
                isSpeaking,
                isPlaying,
                Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(
                        bottom = if (isLast) 24.dp else 0.dp
                    )
            ) {
                // Stops a second tap from calling generateSpeech again while a request is already
                // pending.
                if (awaitingSpeechGeneration) return@MessageOptions

                audioFile = message.audioFile(context)

                // A missing file yields 0, so the null case and the tiny-file case share one
                // branch.
                val fileSize = audioFile?.length() ?: 0L

                // Files of 100 bytes or less count as not ready. For example, an 80-byte file
                // triggers generation instead of playback.
                if (audioFile == null || fileSize <= 100L) {
                    // In auto-play mode no generation is requested here; the user only sees a
                    // toast.
                    if (isAutoPlay) {
                        toast(context, "wait a moment")
                    } else {
                        awaitingSpeechGeneration = true
                        generateSpeech()
                    }

                    return@MessageOptions
                }

                // playAudio is passed to AudioPlayerUi as autoPlay, so the player starts by itself
                // once it becomes visible.
                playAudio = true
                onPlayback(playAudio)
            }
        }

        // The player only expands while this message is the playing one. On exit it shrinks upward
        // by its full height.
        AnimatedVisibility(
            visible = isPlaying,
            enter = expandVertically(),
            exit = shrinkVertically(targetHeight = { -it })
        ) {
            // onSeekTo stores the reported position and total in playbackProgress and
            // audioDuration, which re-runs the scroll effect below.
            AudioPlayerUi(
                audioUri = audioFile?.let { Uri.fromFile(it) },
                autoPlay = playAudio,
                modifier = Modifier.padding(bottom = 16.dp),
                onPlayPause = onPlayback,
                onSeekTo = { current, total ->
                    playbackProgress = current
                    audioDuration = total
                }
            )
        }

        // Starts playback once the requested speech file has been generated.
        LaunchedEffect(message) {
            // The message may change for other reasons, so the effect does nothing unless a
            // generation request from this layout is pending.
            if (!awaitingSpeechGeneration) return@LaunchedEffect
            audioFile = message.audioFile(context)
            val file = audioFile ?: return@LaunchedEffect
            val fileSize = file.length()

            // Here the cut-off is strictly below 100 bytes, so a file of exactly 100 bytes starts
            // playback from this effect but is rejected by the tap handler.
            if (fileSize < 100) return@LaunchedEffect

            playAudio = true
            awaitingSpeechGeneration = false
            onPlayback(playAudio)
        }

        // Re-runs on every position change reported by the player.
        LaunchedEffect(playbackProgress) {
            val difference = playbackProgress - previousProgress

            // Only jumps larger than 1000 units scroll. Steady small ticks, such as 500 at a time,
            // never trigger it, because each tick is compared with the one just before it.
            if (abs(difference) > 1000) {
                // The jump is scaled from audio length to scroll length. For example, a jump of
                // 2000 with maxValue 600 and audioDuration 60000 scrolls 2000 × 600 / 60000 = 20
                // px.
                scrollState.animateScrollBy(
                    difference.toFloat() * scrollState.maxValue / audioDuration,
                    spring()
                )
            }

            // The baseline is updated even when no scroll happened, so small steps never add up to
            // a scroll.
            previousProgress = playbackProgress
        }
    }
}

/**
 * Shows nothing unless speaking is enabled. isLoading then swaps between a Lottie spinner and a
 * "Listen" chip with the tutor avatar.
 */
@Composable
fun AiChatMessageTutorUi(
    tutor: Tutor,
    isLoading: Boolean = false,
    isSpeakingEnabled: Boolean = false,
    modifier: Modifier = Modifier,
    startSpeech: () -> Unit,
) {
    AnimatedVisibility(isSpeakingEnabled, enter = fadeIn(), exit = fadeOut()) {
        val context = LocalContext.current
        val size = 28.dp
        // With size at 28 dp, the play button is 12 dp and its icon 8 dp.
        val iconSize = size - 16.dp

        AnimatedVisibility(isLoading, enter = fadeIn(), exit = fadeOut()) {
            LottieView(
                modifier = Modifier.size(size),
                url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2FLoading.lottie?alt=media&token=YOUR_STORAGE_TOKEN"
            )
        }

        AnimatedVisibility(!isLoading, enter = fadeIn(), exit = fadeOut()) {
            Box(contentAlignment = Alignment.BottomEnd) {
                // The passed modifier styles only the text pill, not the avatar that overlaps it.
                Row(
                    modifier
                        .shadow(3.dp, CircleShape)
                        .background(
                            MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
                            Shapes.medium
                        )
                        .padding(vertical = 4.dp)
                        .padding(start = 16.dp)
                ) {
                    Text("Listen", style = MaterialTheme.typography.bodyMedium)

                    // Reserves 20 dp at the end of the pill, so the avatar aligned to BottomEnd
                    // overlaps that space instead of the text.
                    Spacer(Modifier.width(size - 8.dp))
                }

                // The avatar and the play icon are stacked in the centre. Tapping either one calls
                // startSpeech.
                Box(contentAlignment = Alignment.Center) {
                    val imageRequest = getImageRequestBuilder(context)
                        .data(tutor.iconUrl)
                        .build()

                    AsyncImage(
                        model = imageRequest,
                        contentDescription = tutor.title,
                        modifier = Modifier
                            .shadow(3.dp, CircleShape)
                            .size(size)
                            .alpha(0.9f)
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                                CircleShape
                            )
                            .background(
                                MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
                                RectangleShape
                            )
                            .clickable { startSpeech() },
                        contentScale = ContentScale.Crop
                    )

                    IconButton(
                        onClick = startSpeech,
                        modifier = Modifier.size(iconSize)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.PlayCircle,
                            contentDescription = "AI Icon",
                            modifier = Modifier.size(iconSize - 4.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * startSpeech receives the tap logic from AiChatMessageLayout.
 */
@Composable
private fun MessageOptions(
    message: ChatMessage,
    tutor: Tutor = Tutor(),
    isLast: Boolean = false,
    isSpeaking: Boolean = false,
    isPlaying: Boolean = false,
    modifier: Modifier = Modifier,
    startSpeech: () -> Unit = {},
) {
    // On the last message, SpaceBetween pushes the tutor chip to the far end and aligns items to
    // the bottom. Other messages pack their icons 16 dp apart.
    Row(
        horizontalArrangement = if (isLast) Arrangement.SpaceBetween else
            Arrangement.spacedBy(16.dp),
        verticalAlignment = if (isLast) Alignment.Bottom else Alignment.CenterVertically,
        modifier = modifier
    ) {
        val clipboardManager = LocalClipboardManager.current
        val context = LocalContext.current
        var expandIconAlpha by remember { mutableFloatStateOf(0.3f) }

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.share),
                contentDescription = "AI Icon",
                modifier = Modifier
                    .size(20.dp)
                    .alpha(0.3f)
                    .clickable { shareText(context, message.content) }
            )

            Icon(
                painter = painterResource(R.drawable.copy_text),
                contentDescription = "AI Icon",
                modifier = Modifier
                    .size(18.dp)
                    .alpha(0.3f)
                    .clickable {
                        clipboardManager.setText(AnnotatedString(message.content))
                        toast(context, "Copied to clipboard")
                    }
            )

            // Only non-last messages show the inline spinner or play icon. The last message uses
            // the tutor chip instead.
            if (!isLast) {
                AnimatedVisibility(isSpeaking, enter = fadeIn(), exit = fadeOut()) {
                    CircularProgressIndicator(Modifier.size(20.dp))
                }

                AnimatedVisibility(!isSpeaking, enter = fadeIn(), exit = fadeOut()) {
                    Icon(
                        imageVector = Icons.Filled.PlayCircle,
                        contentDescription = "AI Icon",
                        modifier = Modifier
                            .size(28.dp)
                            .alpha(0.3f)
                            .clickable { startSpeech() }
                    )
                }
            }
        }

        // Arguments are positional: isSpeaking becomes isLoading, and the chip is enabled only for
        // the last message while it is not playing.
        AiChatMessageTutorUi(
            tutor,
            isSpeaking,
            isLast && !isPlaying,
            Modifier.padding(end = 16.dp),
            startSpeech
        )

        // Toggles the alpha between 0.3 and 1 every 1.2 s while the message is playing.
        LaunchedEffect(isPlaying) {
            // The effect is cancelled and relaunched whenever isPlaying changes. A relaunch with
            // false resets the alpha and ends.
            if (!isPlaying) {
                expandIconAlpha = 0.3f
                return@LaunchedEffect
            }

            delay(1200)

            while (true) {
                // Exact float comparison works here because only the literals 0.3f and 1f are ever
                // assigned.
                expandIconAlpha = if (expandIconAlpha == 0.3f) 1f
                else 0.3f

                if (!isPlaying) {
                    expandIconAlpha = 0.3f
                    break
                }

                delay(1200)
            }
        }
    }
}
