/*
 * Immutable value that pairs a Lottie animation spec with a label, two sizes, an iteration count
 * and a click callback.
 */
package tech.belvizo.semester.app.ui.components

import com.airbnb.lottie.compose.LottieCompositionSpec

data class LottieText(
    val compositionSpec: LottieCompositionSpec,
    val text: String,
    val lottieSize : Int = 11,
    val textSize :  Int = 11,
    val iterations: Int = Int.MAX_VALUE,
    val onClick: () -> Unit = {}
)
