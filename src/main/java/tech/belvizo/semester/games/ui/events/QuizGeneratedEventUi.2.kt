/*
 * Shows a dialog confirming that a quiz was generated, with a one-shot tick animation and a button
 * that moves the game into its countdown. The button reads the event handler from the view model's
 * UI state and starts QuizEvents.CountDownEvent. The dismiss callback does nothing, so the button
 * is the only action this code provides.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.DialogScaffold
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.games.ui.QuizEvents

@Composable
fun QuizGeneratedEventUi(vm: LearningGameViewModel){
    // The empty lambda is remembered so the same instance is passed to DialogScaffold on every
    // recomposition.
    val dismiss = remember {
        { }
    }
    DialogScaffold(
        onDismissRequest = dismiss
    ) {
        val state by vm.uiState.collectAsStateWithLifecycle()
        // With no event handler the dialog keeps its scaffold but shows no content.
        val eventHandler = state.eventHandler ?: return@DialogScaffold
        LottieView(
            Modifier.size(80.dp),
            R.raw.tick,
            1
        )
        Spacer(Modifier.size(4.dp))
        Text("Game created successfully")
        Spacer(Modifier.size(16.dp))
        Button(
            onClick = remember(eventHandler){{
                eventHandler.startEvent(QuizEvents.CountDownEvent)
            }},
            modifier = Modifier.fillMaxWidth(1f),
            content = {
                Text("Let's start")
                Spacer(Modifier.height(8.dp))
                Icon(
                    painterResource(R.drawable.play), null
                )
            }
        )
        Spacer(Modifier.size(16.dp))
    }
}
