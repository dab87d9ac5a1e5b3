/*
 * Holds the settings and results of one quiz game over a page range of a document. The summary
 * counts and durations default from questionResults at construction, and nested enums give the
 * source kind, difficulty and timer mode.
 */
package tech.belvizo.semester.games.domain.entities

import kotlin.math.max
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.llm.data.TokenUsage
import tech.belvizo.semester.utils.Utils

/**
 * The fields after report are computed from questionResults only when they are not passed, so
 * copy() with new results keeps the old totals. averageQuestionDuration divides before scaling by
 * 1000, with a divisor of at least 1: durations 3 and 4 give 7 / 2 = 3, then 3000, and an empty
 * list gives 0.
 */
data class GameSession(
  val id: String = Utils.autoId(),
  val userId:String = "",
  val gameId:String = "",
  val endPage : Int = 0,
  val startPage : Int = 0,
  val source : Source = Source.PDF,
  val sfx : Boolean = true,
  val ttsEnabled : Boolean = false,
  val billable : Boolean = true,
  val interactive : Boolean = true,
  val timerEnabled : Boolean = true,
  val livesEnabled : Boolean = true,
  val documentParams : DocumentParams? = null,
  val title : String = "${documentParams?.documentTitle} Quiz",
  val questionResults : List<GameQuestionResult> = listOf(),
  val difficulty: Difficulty = Difficulty.EASY,
  val questionCount: Int = 10,
  val tokenUsage: List<TokenUsage> = listOf(),
  val createdAt : Long = System.currentTimeMillis(),
  val timerStyle: TimerStyle = TimerStyle.QuizWide,
  val questionType: GameQuestion.Type = GameQuestion.Type.MULTIPLE_CHOICE,
  val report: GameReport = GameReport(),
  val totalQuestions : Int = questionResults.size,
  val passed : Int = questionResults.count { it.passed },
  val failed : Int = questionResults.count { !it.passed },
  val duration : Long = questionResults.sumOf { it.duration } * 1000L,
  val averageQuestionDuration : Long = ((questionResults.sumOf { it.duration } / max(totalQuestions , 1)) * 1000L)
){

  enum class Source{
    PDF,
    PRESENTATION
  }

  enum class Difficulty(val label:String){
    EASY("Easy"),
    MEDIUM("Medium"),
    HARD("Hard");

    /**
     * Gives the display label, such as "Easy", instead of the constant name.
     */
    override fun toString(): String {
      return label
    }
  }

  enum class TimerStyle{
    PerQuestion,
    QuizWide
  }

}
