/*
 * Declares a closed set of quiz events that plug into the app's AppEvent type, each a payload-free
 * singleton.
 */
package tech.belvizo.semester.games.ui

import tech.belvizo.semester.utils.AppEvent

/**
 * Being sealed, a when over QuizEvents can be exhaustive without an else branch.
 */
sealed class QuizEvents : AppEvent {

    data object AnswerExplanationEvent : QuizEvents()

    data object AnswerDiscussionEvent : QuizEvents()

    data object CorrectAnswerEvent : QuizEvents()

    data object WrongAnswerEvent : QuizEvents()

    data object QuizResultsEvent : QuizEvents()

    data object QuizGeneratedEvent : QuizEvents()

    data object MakeCorrectionsEvent : QuizEvents()

    data object SettingsEvent : QuizEvents()

    data object TimeOutEvent : QuizEvents()

    data object CountDownEvent : QuizEvents()

    data object OutOfLives : QuizEvents()
}
