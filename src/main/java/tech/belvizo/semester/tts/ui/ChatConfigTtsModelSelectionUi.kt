/*
 * Shows a horizontally scrolling row of speaker cards built from the chat state, with the selected
 * model placed first and highlighted. Each card shows the model's image, its name and a small
 * player for its emote sound. Tapping a card, or the spacer laid over its end, launches
 * selectTtsModel in a coroutine tied to this composition. All cards share one measured-height
 * value, which sizes that spacer.
 */
package tech.belvizo.semester.tts.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.utils.getFileOfUrl
import tech.belvizo.semester.utils.getImageRequestBuilder

@Composable
private fun ChatConfigDisplayAudioPlayer(ttsModelEmote: String) {
    val context = LocalContext.current
    // The emote file is looked up once per emote. It is looked up again whenever
    // ttsModelEmote changes.
    val emoteUri = remember(ttsModelEmote) {
        mutableStateOf(getFileOfUrl(context, ttsModelEmote, ".mp3")?.let { Uri.fromFile(it) })
    }
    // When no file is found the value is null and nothing is drawn, so the card shows just the
    // name.
    emoteUri.value?.let {
        AudioPlayerUi(audioUri = it, showWaveform = false, showSpeedControl = false)
    }
}

@Composable
fun ChatConfigTtsModelSelectionUi(
    chatUiManager: ChatUiManager,
) {
    // collectAsState makes this UI recompose each time chatState emits, which rebuilds the ordered
    // list and highlight.
    val uiState = chatUiManager.chatState.collectAsState().value
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val context = LocalContext.current

    // One value shared by all cards. Each card's onSizeChanged overwrites it, so the card measured
    // last wins. It starts at 0.dp, so the overlay spacer has no height until the first
    // measurement.
    val chatSpeakerListWidth = remember { mutableStateOf(0.dp) }

    val selectedTtsModel = uiState.selectedTtsModel
    // filterNot drops every copy of the selected model, so it appears exactly once, at the front.
    // For example, models [A, B, C] with B selected give [B, A, C].
    val orderedTtsModels = listOf(selectedTtsModel) + uiState.ttsModels.filterNot { it == selectedTtsModel }
    Column {
        Text(text = "Select A Speaker")
        Spacer(modifier = Modifier.size(8.dp))
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            orderedTtsModels.forEach { ttsModel ->
                val isTtsModelSelected = ttsModel == selectedTtsModel
                Box(
                    modifier = Modifier
                        .width(240.dp)
                        .background(
                            color = if (isTtsModelSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceColorAtElevation(100.dp),
                            shape = shapes.medium,
                        )
                        .padding(8.dp)
                        .clickable {
                            // rememberCoroutineScope ties this launch to the composition, so it is
                            // cancelled if this UI leaves the screen.
                            scope.launch {
                                chatUiManager.selectTtsModel(ttsModel)
                            }
                        }
                        .onSizeChanged {
                            // Converts the pixel height to dp with the current screen density, so
                            // it can feed Modifier.height.
                            chatSpeakerListWidth.value = with(density) {
                                it.height.toDp()
                            }
                        },
                ) {
                    Row (
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AsyncImage(
                            model = getImageRequestBuilder(context).apply { data(ttsModel.image) }.build(),
                            contentDescription = "Speaker Image",
                            modifier = Modifier
                                .size(50.dp)
                                .clip(shapes.medium)
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        Column {
                            Text(text = ttsModel.uiName)
                            Spacer(modifier = Modifier.size(4.dp))
                            // Each card keeps its own remembered file lookup, keyed by that
                            // model's emote.
                            ChatConfigDisplayAudioPlayer(ttsModelEmote = ttsModel.emote)
                        }
                    }
                    // Extra click target over the card's end, as tall as the measured card
                    Spacer(
                        modifier = Modifier
                            .width(130.dp)
                            .height(chatSpeakerListWidth.value)
                            .align(Alignment.CenterEnd)
                            .clickable {
                                scope.launch {
                                    chatUiManager.selectTtsModel(ttsModel)
                                }
                            }
                    )
                }
                // The gap follows every card, including the last one.
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}
