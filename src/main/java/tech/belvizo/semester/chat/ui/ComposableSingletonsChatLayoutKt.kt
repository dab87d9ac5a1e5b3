package tech.belvizo.semester.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tech.belvizo.semester.chat.ui.components.AiMessageLoading

/**
 * Each lambda is held in one field, so every composition reuses the same instance.
 */
object `ComposableSingletons$ChatLayoutKt` {
    // Placeholder item shown while the AI answer is loading
    @JvmField
    var lambda_1: @Composable LazyItemScope.() -> Unit = {
        AiMessageLoading()
    }
}
