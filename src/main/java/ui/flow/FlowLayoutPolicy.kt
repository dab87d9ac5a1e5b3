/*
 * Builds modifiers that lay out one child in a row or a column. Each reads the packed incoming
 * constraints and asks the arrangement for an intermediate result using spacing and flag. It then
 * measures the child with constraints adjusted by that result and places it through scope.k0 with
 * an empty map. Rows delegate placement to RowPlacement, and columns place inline.
 */
package ui.flow

import N5.T_2
import androidx.compose.ui.Modifier
import q1.K_2
import q1.O_2
import q1.h0_2

class FlowLayoutPolicy(val spacing: P1.i_2) : FlowPolicy {
    override fun rowLayout(
        horizontalArrangement: HorizontalArrangement,
        verticalAlignment: T0.b_2.c_2,
        flag: Boolean
    ): Modifier = androidx.compose.ui.layout.b_2.a(Modifier) { scope: O_2, measurable: K_2, constraints: P1.a_2 ->
        val packed = constraints.a
        // Packs two values read from the incoming constraints into one Long, which both arrange
        // and the later placement read.
        val initialConstraints = T_2.b(P1.a_2.i(packed), P1.a_2.h(packed))

        // Only the row arrangement receives the layout direction. The column version uses it for
        // horizontal alignment instead.
        val midArrangement = horizontalArrangement.arrange(spacing, initialConstraints, flag, scope.getLayoutDirection())

        // Replaces one field of the incoming constraints with midArrangement.b(). The column
        // version instead puts midArrangement.a() in another slot, with a different trailing
        // argument.
        val measuredContent = measurable.b0(P1.a_2.b(packed, 0, midArrangement.b(), 0, 0, 13))

        scope.k0(
            P1.a_2.i(packed),
            P1.a_2.h(packed),
            emptyMap(),
            RowPlacement(measuredContent, horizontalArrangement, midArrangement, initialConstraints, verticalAlignment)
        )
    }

    override fun columnLayout(
        verticalArrangement: VerticalArrangement,
        horizontalAlignment: T0.b_2.b_3,
        flag: Boolean
    ): Modifier = androidx.compose.ui.layout.b_2.a(Modifier) { scope: O_2, measurable: K_2, constraints: P1.a_2 ->
        val packed = constraints.a
        val initialConstraints = T_2.b(P1.a_2.i(packed), P1.a_2.h(packed))
        val midArrangement = verticalArrangement.arrange(spacing, initialConstraints, flag)

        val measuredContent = measurable.b0(P1.a_2.b(packed, 0, 0, 0, midArrangement.a(), 7))

        scope.k0(P1.a_2.i(packed), P1.a_2.h(packed), emptyMap()) { placementScope: h0_2.a_2 ->
            val offsetX = midArrangement.a + horizontalAlignment.a(
                measuredContent.b_5,
                midArrangement.b(),
                scope.getLayoutDirection()
            )
            // Lower 32 bits of the packed size
            val offsetY = verticalArrangement.align(
                measuredContent.c_4,
                midArrangement.a(),
                (0xffffffffL and initialConstraints).toInt()
            )
            // The child is placed at the computed offsets, and the lambda yields Unit.
            h0_2.a_2.d(placementScope, measuredContent, offsetX, offsetY)
            Unit
        }
    }
}
