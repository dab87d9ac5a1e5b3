/*
 * Renders a collapsible chat configuration header backed by the chat state that ChatUiManager
 * exposes as a flow. Each composable collects that state with collectAsState, so it recomposes
 * whenever the state changes. Clicking the header row or its arrow flips a local expanded flag,
 * which reveals the TTS model selection and the LLM capability picker. The LLM choice is written
 * back through updateChatState. An effect keyed on the flag collapses the panel again one minute
 * after each change.
 */
package tech.belvizo.semester.tutors.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.chat.ui.components.LLMStatsLayout
import tech.belvizo.semester.llm.ui.components.LlmDropDownUi
import tech.belvizo.semester.tts.ui.ChatConfigTtsModelSelectionUi

@Composable
fun ChatConfigurationUi(
    chatUiManager: ChatUiManager,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        val chatState by chatUiManager.chatState.collectAsState()
        val user = chatState.user
        val selectedTtsModel = chatState.selectedTtsModel
        // The card shows the selected TTS model's name and image in place of the tutor's own title
        // and icon. The copy leaves the tutor in chatState untouched.
        val tutor = chatState.selectedTutor.copy(
            title = selectedTtsModel.uiName,
            iconUrl = selectedTtsModel.image,
        )
        // The flag survives recomposition but resets to collapsed once this composable leaves
        // composition.
        var expanded by remember { mutableStateOf(false) }

        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .clickable {
                    expanded = !expanded
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ChatTutorCardUi(
                tutor,
                expanded,
                modifier = Modifier.weight(1f)
            )
            // Arrow points up while expanded and toggles the same flag as the row.
            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .clickable { expanded = !expanded }
            )
        }
        // The expanded content enters and leaves with an animation and is only composed while
        // visible or animating.
        AnimatedVisibility(visible = expanded) {
            ExpandedChatConfigUi(chatUiManager)
        }

        // Collapses the configuration again after a while
        LaunchedEffect(key1 = expanded) {
            // The effect restarts on every change of expanded, cancelling the pending delay. For
            // example, expanding at 0 s, collapsing at 10 s and re-expanding at 20 s collapses at
            // 80 s.
            delay(60000) // 1 minute in milliseconds
            expanded = false
        }
    }
}


/**
 * Stacks the TTS and LLM selectors between two thin dividers with 16 dp gaps.
 */
@Composable
private fun ExpandedChatConfigUi(chatUiManager: ChatUiManager) {
    Column(
        modifier = Modifier
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        HorizontalDivider(thickness = 0.5.dp)
        Spacer(modifier = Modifier.size(16.dp))
        ChatConfigTtsModelSelectionUi(chatUiManager)
        Spacer(modifier = Modifier.size(16.dp))
        LlmCapabilitiesSelectionUi(chatUiManager)
        Spacer(modifier = Modifier.size(16.dp))
        HorizontalDivider(thickness = 0.5.dp)
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Composable
private fun LlmCapabilitiesSelectionUi(chatUiManager: ChatUiManager) {
    Column(
        modifier = Modifier
    ) {
        // This composable collects the state itself, so a new LLM choice recomposes it directly.
        val chatState by chatUiManager.chatState.collectAsState()
        val selectedLlmState = chatState.selectedLLM
        val llms = chatState.llms

        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Capabilities: ")
            Spacer(modifier = Modifier.size(4.dp))
            // The dropdown's callback stores the picked model as selectedLLM by copying the
            // current chat state.
            LlmDropDownUi(
                selectedLlmState,
                llms,
                { llm -> chatUiManager.updateChatState { it.copy(selectedLLM = llm) } },
            )
        }
        // The stats follow whichever model is currently selected.
        LLMStatsLayout(languageModel = selectedLlmState)
    }

}
