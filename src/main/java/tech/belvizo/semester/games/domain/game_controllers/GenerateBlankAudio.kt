/*
 * Speaks one blank's text and keys the clip by that same text for the audio map.
 */
package tech.belvizo.semester.games.domain.game_controllers

import android.net.Uri
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.tts.domain.models.TtsModel

suspend fun LearningGameController.generateBlankAudio(
    model: TtsModel,
    blank: GameQuestion.Blank
): Pair<String, Uri?> {
    val key = blank.text
    // A missing result turns into a null Uri, so the key is still returned.
    return model.generate(key).getOrNull().let { key to it }
}
