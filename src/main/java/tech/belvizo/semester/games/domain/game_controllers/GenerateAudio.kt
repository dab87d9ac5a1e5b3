/*
 * Turns the current game's questions into speech clips in parallel: one async job per question,
 * new correct answer, option and blank, all in one coroutineScope. Each job yields its text paired
 * with a Uri or null, and after all finish the pairs become the state's audio map in a single
 * update.
 */
package tech.belvizo.semester.games.domain.game_controllers

import android.net.Uri
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import tech.belvizo.semester.games.domain.entities.LearningGameState

suspend fun LearningGameController.generateAudioFlow() = coroutineScope {
    updateGameState(::TransformGenerateAudio)

    val questions = gameState.value.questions
    val model = chatUiManager.chatState.value.selectedTtsModel
    val addedAnswers = mutableListOf<String>()

    val generationJobs = mutableListOf<Deferred<Pair<String, Uri?>>>()

    for (question in questions) {
        generationJobs.add(
            async { generateQuestionAudio(model, question) }
        )

        // The list is filled here, before any job starts, so that a correct answer shared by
        // several questions gets only one clip.
        if (!addedAnswers.contains(question.correctAnswer)) {
            addedAnswers.add(question.correctAnswer)
            generationJobs.add(async { generateCorrectAnswerAudio(model, question, mutableListOf()) })
        }

        generationJobs.addAll(question.options.map { option ->
            async { generateOptionAudio(model, option) }
        })

        generationJobs.addAll(question.blanks.map { blank ->
            async { generateBlankAudio(model, blank) }
        })
    }

    // awaitAll throws on the first failed job, which cancels the scope, so no audio map is stored
    // in that case.
    val results = generationJobs.awaitAll()
    // Equal texts collapse into one entry: if an option and a blank both read "cat", the pair
    // added later to the job list wins.
    val audioMap = results.toMap()

    updateGameState { it.copy(audio = audioMap, isInteractive = false) }
}

private fun TransformGenerateAudio(state: LearningGameState): LearningGameState =
    state.copy(isInteractive = true)
