/*
 * Holds two RowScope composables that each draw one fixed caption, for sharing documents and for
 * inviting course mates.
 */
package tech.belvizo.semester.course_unit.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName", "PropertyName", "UnusedReceiverParameter")
object `ComposableSingletons$NotesRequestMessageKt` {

    /**
     * The body never uses the receiver, which only limits placement to Row-scoped slots.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = content@{
        Text("Share Documents")
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = content@{
        Text("Invite course mates")
    }

}
