/*
 * Saves a ContainerState as a two-element list [isVisible, saved content], which kind 0 of
 * StateRestoreOrDispose reads back.
 */
package ui.flow

import kotlin.jvm.internal.Lambda

internal class StateSaveLambda(private val saver: Q0.k<Any, Any>) :
    Lambda<Any?>(2),
    Function2<Q0.m_2, ContainerState, Any?> {
    override fun invoke(scope: Q0.m_2, state: ContainerState): Any? {
        val isVisible = state.isVisible()
        val segment = state.stateValue.value as StateValue?

        val content = segment?.content
        // The saver runs only when a segment with content exists. Otherwise null is stored.
        val savedContent = if (content != null) saver.c(scope, content) else null

        return listOf(isVisible, savedContent)
    }
}
