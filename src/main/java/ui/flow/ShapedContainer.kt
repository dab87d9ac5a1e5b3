/*
 * Describes containers that wrap a modifier with a name, shape, padding and content.
 */
package ui.flow

import androidx.compose.ui.Modifier
import app.ops.k0_2
import app.ops.l0_2

interface ShapedContainer {

    fun create(
        modifier: Modifier,
        name: String,
        shape: Shape,
        padding: k0_2,
        content: (Any?) -> Unit
    ): Modifier

    object Defaults {

        /**
         * Calls create on the given container with a RoundedCornerShape of radius 4f, and an l0_2
         * built from 8f passed four times.
         */
        fun withDefaults(container: ShapedContainer, modifier: Modifier, name: String, content: (Any?) -> Unit): Modifier {
            val padding = 8f
            return container.create(
                modifier = modifier,
                name = name,
                shape = Shape.RoundedCornerShape(4f),
                padding = l0_2(padding, padding, padding, padding),
                content = content
            )
        }
    }
}
