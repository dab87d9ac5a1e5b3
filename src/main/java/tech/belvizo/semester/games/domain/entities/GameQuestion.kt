/*
 * Copies each game question's timing and pass flag into a result record, keeping list order.
 */
package tech.belvizo.semester.games.domain.entities

fun GameQuestion.result() = GameQuestionResult(duration = duration, durationEstimate = durationEstimate, passed = passed)
fun List<GameQuestion>.results() = map { it.result() }
