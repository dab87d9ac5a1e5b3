/*
 * Shows the composable for the quiz's current UI event and watches the game timer so it can raise
 * a timeout. The code reads the view model's state, takes its event handler and game controller,
 * and collects the handler's event stream. Each known QuizEvents value shows one event UI. The
 * correct and wrong answer UIs also read the controller's game state and take its callbacks. After
 * that, an effect pauses the timer and adds TimeOutEvent once the remaining time falls below one.
 */
package tech.belvizo.semester.games.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import tech.belvizo.semester.games.ui.events.AnswerDiscussionEventUi
import tech.belvizo.semester.games.ui.events.AnswerExplanationEventUi
import tech.belvizo.semester.games.ui.events.CorrectAnswerEventUi
import tech.belvizo.semester.games.ui.events.CountdownEventUi
import tech.belvizo.semester.games.ui.events.GameSettingsEventUi
import tech.belvizo.semester.games.ui.events.MakeCorrectionsEventUi
import tech.belvizo.semester.games.ui.events.OutOfLivesEventUi
import tech.belvizo.semester.games.ui.events.QuizCompletionEventUi
import tech.belvizo.semester.games.ui.events.QuizGeneratedEventUi
import tech.belvizo.semester.games.ui.events.TimeOutEventUi
import tech.belvizo.semester.games.ui.events.WrongAnswerEventUi
import tech.belvizo.semester.utils.NoAppEvent

@Composable
internal fun QuizPageEvents(model: LearningGameViewModel, navController: NavController) {
  val viewState = model.uiState.collectAsState()
  // Without an event handler the whole function returns, so no event UI is drawn and no timer
  // check runs.
  val eventHandler = viewState.value.eventHandler ?: return
  // NoAppEvent is the value used before the stream emits, and it falls into the empty else branch.
  val uiEvent = eventHandler.events.collectAsState(NoAppEvent)
  val gameController = viewState.value.gameController

  when (uiEvent.value) {
    QuizEvents.SettingsEvent -> {
      GameSettingsEventUi(model, navController)
    }
    
    QuizEvents.CountDownEvent -> {
      CountdownEventUi(model)
    }
    
    QuizEvents.AnswerExplanationEvent -> {
      AnswerExplanationEventUi(model)
    }
    
    QuizEvents.AnswerDiscussionEvent -> {
      AnswerDiscussionEventUi(model)
    }

    QuizEvents.QuizGeneratedEvent -> {
      QuizGeneratedEventUi(model)
    }

    QuizEvents.CorrectAnswerEvent -> {
      // A missing controller returns from the whole composable, so the timer effect below is also
      // skipped in that composition.
      gameController
        ?: return
      val gameState = gameController.gameState.collectAsState()
      CorrectAnswerEventUi(
        soundEnabled = gameState.value.soundEnabled,
        isInteractive = gameState.value.isInteractive,
        onDiscussion = gameController::onRequestDiscussion,
        onNext = gameController::onNext,
      )
    }

    QuizEvents.WrongAnswerEvent -> {
      gameController ?: return
      val gameState = gameController.gameState.collectAsState()
      WrongAnswerEventUi(
        playSound = gameState.value.soundEnabled,
        nextButton = false,
        onRequestExplanation = gameController::onRequestExplanation,
        onNext = gameController::onNext,
      )
    }

    QuizEvents.MakeCorrectionsEvent -> {
      MakeCorrectionsEventUi(vm = model)
    }

    QuizEvents.QuizResultsEvent -> {
      QuizCompletionEventUi(model, navController)
    }

    QuizEvents.OutOfLives -> {
      OutOfLivesEventUi(model)
    }

    QuizEvents.TimeOutEvent -> {
      TimeOutEventUi(model)
    }

    else -> {
    }
  }

  // The timer check needs a controller, so without one the function ends here.
  val gameState = gameController?.gameState?.collectAsState() ?: return
  // check if time is up
  LaunchedEffect(key1 = gameState.value.remainingTime) {
    // The effect is keyed on remainingTime, so it reruns on each change; for example, a started
    // game with remainingTime 0 pauses the timer and adds TimeOutEvent. The last condition stops
    // the event from being added again while it is already current.
    if (gameState.value.gameStarted &&
      gameState.value.remainingTime < 1 &&
      uiEvent.value != QuizEvents.TimeOutEvent
    ) {
      gameController.pauseTimer()
      eventHandler.addEvent(QuizEvents.TimeOutEvent)
    }
  }

}
