/*
 * Shows a modal bottom sheet after a quiz answer with the current question, its correct answer, a
 * Next button and a chat area tied to the view model. AnswerExplanationEventUi reads the view
 * model's UI state, the game controller's game state and the chat state. A dismiss request and the
 * Next button both call the controller's onNext to move on. CorrectAnswer draws the answer after a
 * dash in one row.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.chat.ui.components.ChatEntrySection
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.games.ui.components.QuizChatMessagesLayout
import tech.belvizo.semester.tutors.ui.ChatConfigurationUi

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnswerExplanationEventUi(vm: LearningGameViewModel) {
    val uiState by vm.uiState.collectAsState()
    // While no game controller is set, the function returns early and nothing is drawn.
    val gameController = uiState.gameController ?: return
    val gameState by gameController.gameState.collectAsState()
    val chatState by vm.chatState.collectAsState()
    // getOrNull keeps an index past the list end from throwing; for example, index 5 with 5
    // questions returns null and no sheet is shown.
    val question = gameState.questions.getOrNull(gameState.index) ?: return

    // A dismiss request advances the game just as the Next button does, so leaving the sheet
    // always moves to the next question.
    ModalBottomSheet(
        onDismissRequest = { gameController.onNext() },
        // The sheet cannot be swiped to hidden; it is closed by moving to the next question.
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        ),
        shape = Shapes.medium,
        dragHandle = null,
        content = {
            val manager: ChatUiManager = vm
            Column(Modifier.verticalScroll(rememberScrollState()).heightIn(max = 5000.dp)) {
                Spacer(Modifier.size(16.dp))
                ChatConfigurationUi(
                    vm,
                    Modifier.padding(horizontal = 16.dp)
                )
                Column(Modifier.padding(16.dp)) {
                    Spacer(Modifier.height(16.dp))
                    Column {
                        Text(
                            question.question,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(Modifier.height(8.dp))
                        CorrectAnswer(question.correctAnswer)
                    }
                    Spacer(Modifier.height(24.dp))
                    Button(
                        onClick = { gameController.onNext() },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = "Next")
                    }
                    Spacer(Modifier.height(24.dp))
                    Spacer(Modifier.height(8.dp))
                }
                // Chat messages appear under the answer and the Next button.
                QuizChatMessagesLayout(manager)
                Spacer(Modifier.height(24.dp))
                // For sessions that are not interactive, only the messages are shown and no entry
                // section is added.
                if (uiState.session.interactive) {
                    ChatEntrySection(manager)
                }
                Spacer(Modifier.height(24.dp))
            }
        }
    )
}

@Composable
fun CorrectAnswer(answer: String) {
    // The full-width row keeps the dash and the answer side by side in the same title style.
    Row(Modifier.fillMaxWidth()) {
        Text(
            " - ",
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            answer,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
