@file:Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")

package tech.belvizo.semester.chat.ui.components

import H0.j_2
import P0.a_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.e_2
import common.I_2
import tech.belvizo.semester.app.ui.components.LottieView

// Shared composable lambda for the loading animation of the AI chat message layout.
object `ComposableSingletons$AiChatMessageLayoutKt` {
    @JvmField
    val lambda_1: Function3<I_2, j_2, Int, Unit> =
        a_2(
            1303550921,
            { visibilityScope: I_2, composer: j_2, changed: Int ->
                val modifier =
                    f_2.l(e_2.a_2.b, 28f)
                val fullUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Assets%2FLoading.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                LottieView(modifier, fullUrl, 0, null, 0.0f, false, null, composer, 54, 124)
            },
            false,
        ) as Function3<I_2, j_2, Int, Unit>

    /**
     * Returns the one instance built when the object initialises, never a new lambda.
     */
    fun `getLambda_1$app_release`(): Function3<I_2, j_2, Int, Unit> = lambda_1
}
