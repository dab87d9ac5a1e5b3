/*
 * Prices text for a model as its cost times the number of 1000-character blocks the text starts.
 */
package tech.belvizo.semester.tts.domain.models

import kotlin.math.ceil
import kotlin.math.max

fun TtsModel.canPayFor(content: String, userCoins: Int) = cost(content) <= userCoins

fun TtsModel.cost(content: String): Int {
    val length = content.length
    // For 2500 characters, ceil(2.5) gives 3 blocks, so a cost of 10 totals 30. Empty text still
    // pays for one block.
    val multiplier = max(1, ceil(length / 1000.0f).toInt())

    return cost * multiplier
}
