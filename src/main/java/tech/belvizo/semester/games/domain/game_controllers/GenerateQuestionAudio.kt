/*
 * Synthesizes speech for a question's text and returns that text paired with its audio Uri. The
 * text comes back even when the Uri is null after a failed generation, so the caller must handle
 * missing audio.
 */
package tech.belvizo.semester.games.domain.game_controllers

import android.net.Uri
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.tts.domain.models.TtsModel

internal suspend fun LearningGameController.generateQuestionAudio(
    ttsModel: TtsModel,
    currentQuestion: GameQuestion,
): Pair<String, Uri?> {
    val questionResult = ttsModel.generate(
        currentQuestion.question
    )
    val questionUri = questionResult.getOrNull()
    val questionText = currentQuestion.question
    return questionText to questionUri
}
