/*
 * Preset DialogLottie screens: a captioned submitting animation, and a thank-you animation at 1.2x
 * speed that passes onEnd through.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.runtime.Composable
import tech.belvizo.semester.R

@Composable
fun DialogLottieSubmittingForm() {
    DialogLottie(
        R.raw.submitting_form,
        message = "Submitting"
    )
}

@Composable
fun DialogLottieThankYou(onEnd: () -> Unit) {
    DialogLottie(
        R.raw.thank_you,
        speed = 1.2f,
        onEnd = onEnd
    )
}
