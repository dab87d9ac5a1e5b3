package tech.belvizo.semester.app.ui.components

import E0.Q0_2
import Fd.V_2
import T1.b_2
import a1.z0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ops.r_2
import tech.belvizo.semester.app.ui.theme.shapes

@Composable
fun DialogScaffold(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: @Composable r_2.() -> Unit) {
    b_2.a(onDismissRequest) {
        // The caller's modifier enters the chain first, so it applies outside the background and
        // the 16dp padding. The content sits inside both.
        CenteredColumn(
            V_2.u(modifier, shapes.d)
                .background(
                    color = Q0_2.a_6.current.h,
                    shape = z0_2.a,
                )
                .padding(16.dp)
                .let { it.wrapContentHeight() }
        ) {
            // content runs with r_2 as its receiver.
            content()
        }
    }
}
