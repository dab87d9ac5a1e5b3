/*
 * Synthesizes speech for a question's correct answer and returns the answer text paired with its
 * audio Uri, which is null when generation fails.
 */
package tech.belvizo.semester.games.domain.game_controllers

import android.net.Uri
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.tts.domain.models.TtsModel

internal suspend fun LearningGameController.generateCorrectAnswerAudio(
    ttsModel: TtsModel,
    currentQuestion: GameQuestion,
    scheduledGenerations: MutableList<String>
): Pair<String, Uri?>   {
    val correctAnswerResult = ttsModel.generate(
        currentQuestion.correctAnswer
    )
    val correctAnswerUri = correctAnswerResult.getOrNull()
    // The answer is recorded after generation whether or not it succeeded, so the caller's list
    // marks this text as attempted.
    scheduledGenerations.add(currentQuestion.correctAnswer)
    val correctAnswer = currentQuestion.correctAnswer

    return correctAnswer to correctAnswerUri
}
