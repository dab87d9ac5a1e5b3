/*
 * Builds a container modifier from a layout made of name, state, shape, padding and content. The
 * layout is chained after the given modifier together with J0_2.a_6 and a ContainerOutline.
 */
package ui.flow

import androidx.compose.ui.Modifier
import app.ops.k0_2
import t1.J0_2

class StatefulContainer(val state: ContainerState) : ShapedContainer {

    override fun create(
        modifier: Modifier,
        name: String,
        shape: Shape,
        padding: k0_2,
        content: (Any?) -> Unit
    ): Modifier {
        // The same single-element list goes to both ContainerLayout and ContainerOutline, along
        // with the shared state.
        val segments = listOf(name)
        val layout = androidx.compose.ui.layout.c_2.a(Modifier, ContainerLayout(segments, state, shape, padding, content))
        return modifier.then(androidx.compose.ui.c_2.a(
            layout,
            J0_2.a_6,
            ContainerOutline(segments, state)
        ))
    }
}
