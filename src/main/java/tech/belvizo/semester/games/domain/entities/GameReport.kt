/*
 * Summary of a finished game: scores and counts as numbers, durations as preformatted text
 * strings.
 */
package tech.belvizo.semester.games.domain.entities

data class GameReport(
    val percentageScore: Int = 0,
    val correctAnswers: Int = 0,
    val wrongAnswers: Int = 0,
    val attemptedQuestions: Int = 0,
    val duration: String = "",
    val estimatedDuration: String = "",
    val averageQuestionDuration: String = "",
)
