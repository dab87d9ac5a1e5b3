/*
 * Holds one game question with the user's answer and whether it passed, as a kotlinx-serializable
 * record. Every property has a default, so an instance can be built with no arguments, and the id
 * and timestamp defaults are evaluated again for each new instance.
 */
package tech.belvizo.semester.games.domain.entities

import kotlinx.serialization.Serializable
import tech.belvizo.semester.utils.Utils

@Serializable
data class GameQuestion(
    val id : String = Utils.autoId(),
    val userId : String = "",
    val sessionId : String = "",
    val question : String = "",
    val chatSessionId : String = "",
    val durationEstimate : Int = 0,
    val duration : Int = 0,
    val sourcePage : Int = 0,
    val sourceMaterial : String = "",
    val correctAnswer : String = "",
    val userAnswer : String = "",
    val type : Type = Type.MULTIPLE_CHOICE,
    val passed : Boolean = false,
    val timestamp : Long = System.currentTimeMillis(),
    val options : List<String> = listOf(),
    val blanks: List<Blank> = listOf()
) {
    enum class Type(val label : String) {
        MATCHING("Matching"),
        TRUE_OR_FALSE("True or False"),
        OPEN_ENDED("Open Ended"),
        FILL_IN_THE_BLANKS("Fill in the Blanks"),
        FLIPPING("Flipping Game"),
        MULTIPLE_CHOICE("Multiple Choice")
        ;

        /**
         * Printing or interpolating a type shows its label, while kotlinx serialization still
         * encodes the constant name.
         */
        override fun toString(): String {
            return label
        }
    }

    /**
     * A blank's position defaults to null when it is not given.
     */
    @Serializable
    data class Blank(
        val position : Int? = null,
        val text : String = ""
    )

}
