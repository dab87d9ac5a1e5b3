/*
 * Holds seven stored composables that each draw one fixed Text. Two are for the title, two for
 * optional credits, two for optional code, and one is an "Add Unit / Module" caption.
 */
package tech.belvizo.semester.course_unit.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

@Suppress("FunctionName", "PropertyName", "UnusedReceiverParameter")
object `ComposableSingletons$EditCourseUnitKt` {

    internal val `lambda-1`: @Composable () -> Unit = content@{
        Text("title")
    }

    internal val `lambda-2`: @Composable () -> Unit = content@{
        Text("Title")
    }

    internal val `lambda-3`: @Composable () -> Unit = content@{
        Text(text = "Credits (Optional)")
    }

    internal val `lambda-4`: @Composable () -> Unit = content@{
        Text(text = "Credits (Optional)")
    }

    internal val `lambda-5`: @Composable () -> Unit = content@{
        Text("Code (Optional)")
    }

    internal val `lambda-6`: @Composable () -> Unit = content@{
        Text("Code (Optional)")
    }

    /**
     * This is the only one with a RowScope receiver, so it fits only a slot whose content runs
     * inside a Row.
     */
    internal val `lambda-7`: @Composable RowScope.() -> Unit = content@{
        Text("Add Unit / Module")
    }

}
