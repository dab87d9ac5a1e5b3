package tech.belvizo.semester.auth.deletion

import A0.o_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import x0.e_2

// Shared composable content used by the account deletion screens.
internal val lambda1: @Composable () -> Unit = { Icon(e_2.a(), "Back") }

/**
 * Icon content paired with lambda1 but with the "Close" description.
 */
internal val lambda2: @Composable () -> Unit = { Icon(o_2.a(), "Close") }

/**
 * RowScope receiver fits a button content slot; lambda5 has the same body.
 */
internal val lambda3: @Composable RowScope.() -> Unit = { Text("Next") }

internal val lambda4: @Composable () -> Unit = { Text("reply...") }

internal val lambda5: @Composable RowScope.() -> Unit = { Text("Next") }
