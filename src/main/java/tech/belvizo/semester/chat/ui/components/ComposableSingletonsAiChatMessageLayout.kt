/*
 * Holds one shared composable lambda, taking an AnimatedVisibilityScope, that shows a 28dp Lottie
 * animation from a fixed storage URL; it is built once in a field and handed out by a getter, so
 * callers reuse one instance.
 */
@file:Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")

package tech.belvizo.semester.chat.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.LottieView

// Shared composable lambda for the loading animation of the AI chat message layout.
object `ComposableSingletons$AiChatMessageLayoutKt` {
    @JvmField
    val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1303550921,
            false,
            { visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
                val modifier =
                    Modifier.size(28.dp)
                val fullUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Assets%2FLoading.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                // Unlike the toolbar lambdas there is no skip check, so LottieView runs with the
                // 28dp modifier, the URL and the caller's composer on each invocation.
                LottieView(modifier, fullUrl, 0, null, 0.0f, false, null, composer, 54, 124)
            },
        ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function3<AnimatedVisibilityScope, Composer, Int, Unit> = lambda_1
}
