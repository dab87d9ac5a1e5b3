/*
 * Records one expense entry: its owner, amount, time, category and text. Companion factories
 * prefill title, category and description for fixed kinds of cost.
 */
package tech.belvizo.semester.monetization.domain.models

import tech.belvizo.semester.utils.Utils

data class Expense(
    val id: String = Utils.autoId(),
    val userId: String = "",
    val title:String = "",
    val amount:Int = 0,
    val date: Long = System.currentTimeMillis(),
    val category: String = "",
    val description: String = "",
){
    companion object{
        /**
         * The caller picks the amount, but the description always says 5 interactions whatever
         * amount is passed.
         */
        fun presentationInteractions(amount: Int): Expense {
            return Expense(
                amount = amount,
                description = "5 more interactions were added to the presentation",
                category = "Actions",
                title = "Presentation Interactions",
            )
        }

        /**
         * Each image costs a fixed amount of 1.
         */
        fun imageExpense():Expense{
            return Expense(
                amount = 1,
                description = "Cost of image Inference",
                category = "Image",
                title = "Image Cost",
            )
        }

        /**
         * userId stays empty in these factories, so it has to be set afterwards, for example with
         * copy(userId = ...).
         */
        fun gameLifeExpense(
            gameTitle: String,
        ):Expense{
            // The game title goes into the entry title, e.g. "Chess" gives "Game Life - Chess".
            return Expense(
                amount = 1,
                category = "Learning Game",
                title = "Game Life - $gameTitle",
                description = "3 more lives",
            )
        }

        fun gameTimeExpense(
            gameTitle: String,
        ):Expense{
            return Expense(
                amount = 1,
                category = "Learning Game",
                title = "Game time - $gameTitle",
                description = "5 more minutes",
            )
        }
    }
}
