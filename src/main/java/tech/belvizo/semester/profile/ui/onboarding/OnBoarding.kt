/*
 * Describes one onboarding page: a raw Lottie resource, its texts, iterations, size and optional
 * video.
 */
package tech.belvizo.semester.profile.ui.onboarding

import androidx.annotation.RawRes

data class OnBoarding(
    @RawRes val lottie: Int,
    val title: String,
    val subtitle: String,
    val explanation: String,
    val iterations: Int,
    val size: Int,
    val videoRes: Int = Int.MIN_VALUE
)
