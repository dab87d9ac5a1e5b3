/*
 * Serves two roles chosen by kind. Kind 0 rebuilds a ContainerState from a saved list. Any other
 * kind treats the argument as a Throwable, calls dispose on target and returns Unit.
 */
package ui.flow

import kotlin.jvm.internal.Lambda

internal class StateRestoreOrDispose(val target: Any, private val kind: Int) : Lambda<Any?>(1),
    Function1<Any, Any?> {

    override fun invoke(argument: Any): Any {
        when (kind) {
            0 -> {
                // Expects [isVisible, savedContent], the same order StateSaveLambda writes.
                val list = argument as List<*>
                val isVisible = list[0] as Boolean
                // Saved content of null stays null, without calling target.
                val restoredContent = list[1]?.let { (target as Q0.k<Any, Any>).a(it) }
                val restored = ContainerState(restoredContent, isVisible)
                return restored
            }

            else -> {
                val e = argument as Throwable
                (target as se.b0_2).dispose()
                return Unit
            }
        }
    }
}
