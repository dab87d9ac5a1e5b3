/*
 * Synthesizes speech for one option and pairs the option text with its audio Uri, or null on
 * failure; nothing is recorded in a shared list.
 */
package tech.belvizo.semester.games.domain.game_controllers

import android.net.Uri
import tech.belvizo.semester.tts.domain.models.TtsModel

internal suspend fun LearningGameController.generateOptionAudio(
    ttsModel: TtsModel,
    currentOption: String,
) : Pair<String, Uri?> {
    val optionResult = ttsModel.generate(
        currentOption
    )
    val optionUri = optionResult.getOrNull()
    return currentOption to optionUri
}
