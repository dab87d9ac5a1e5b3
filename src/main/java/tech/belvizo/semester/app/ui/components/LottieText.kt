package tech.belvizo.semester.app.ui.components

import t5.p_2

/**
 * Both sizes default to 11; iterations defaults to Int.MAX_VALUE and onClick to a no-op.
 */
data class LottieText(
    val compositionSpec: p_2,
    val text: String,
    val lottieSize : Int = 11,
    val textSize :  Int = 11,
    val iterations: Int = Int.MAX_VALUE,
    val onClick: () -> Unit = {}
)
