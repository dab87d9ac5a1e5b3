package tech.belvizo.semester.profile.ui

import E0.O1_2
import E0.S5_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import x0.a_2

// Icon with an empty content description
internal val editProfileLambda1: @Composable () -> Unit = {
    O1_2.b(a_2.a(), "")
}

/**
 * Draws nothing; passing it fills a content slot while leaving that area blank.
 */
internal val editProfileLambda2: @Composable () -> Unit = {}

/**
 * The RowScope receiver lets this be passed where row content is expected.
 */
internal val editProfileLambda3: @Composable RowScope.() -> Unit = {
    S5_2.b(text = "Delete Account")
}

internal val editProfileLambda4: @Composable RowScope.() -> Unit = {
    S5_2.b(text = "Update")
}
