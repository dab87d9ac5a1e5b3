/*
 * Shows a modal bottom sheet for the current quiz question. The sheet holds the question with its
 * correct answer, a Next button, the quiz chat messages and, in interactive sessions, a chat entry
 * field. It collects the view model's UI and chat state and the game controller's quiz state, so
 * it redraws as the quiz or chat changes. Both the Next button and the sheet's dismiss request
 * call the controller's onNext. Nothing is shown when there is no controller or when the index
 * falls outside the question list.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.chat.ui.components.ChatEntrySection
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.games.ui.components.QuizChatMessagesLayout
import tech.belvizo.semester.tutors.ui.ChatConfigurationUi

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnswerDiscussionEventUi(vm: LearningGameViewModel) {
    val state by vm.uiState.collectAsState()
    val gameController = state.gameController ?: return
    val quizState by gameController.gameState.collectAsState()
    val chatState by vm.chatState.collectAsState()
    val questions = quizState.questions
    // getOrNull turns an index past the end, e.g. after the last question, into an early return
    // instead of an exception.
    val question = questions.getOrNull(quizState.index) ?: return
    // The sheet can only be closed through the dismiss request
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    // Without a drag handle and with hiding vetoed, swiping down never hides the sheet. A dismiss
    // request, such as a tap outside, advances the quiz through onNext instead.
    ModalBottomSheet(
        sheetState = sheetState,
        shape = shapes.medium,
        dragHandle = null,
        onDismissRequest = { gameController.onNext() }
    ) {
        // heightIn follows verticalScroll, so it bounds the scrolled content rather than the
        // viewport. This gives the children a finite 5000dp maximum height instead of the
        // unbounded height the scroll passes down.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .heightIn(max = 5000.dp)
        ) {
            Spacer(Modifier.height(16.dp))
            ChatConfigurationUi(vm, Modifier.padding(horizontal = 16.dp))
            Column(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                Column {
                    Text(question.question)
                    Spacer(Modifier.size(8.dp))
                    CorrectAnswer(question.correctAnswer)
                }
                Spacer(Modifier.size(24.dp))
                // This calls the same onNext as the dismiss request, so tapping Next and tapping
                // outside the sheet have the same effect.
                Button(
                    onClick = { gameController.onNext() },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Next")
                }
                Spacer(Modifier.size(24.dp))
                Spacer(Modifier.size(8.dp))
            }
            QuizChatMessagesLayout(vm)
            Spacer(Modifier.size(24.dp))
            // Non-interactive sessions get the messages only, with no field for sending new ones.
            if (state.session.interactive) {
                ChatEntrySection(vm)
            }
            Spacer(Modifier.size(24.dp))
        }
    }
}
