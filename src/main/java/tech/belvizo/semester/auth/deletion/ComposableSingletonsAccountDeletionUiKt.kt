/*
 * Holds top-level composable lambdas with fixed icon and text content that screens can pass as
 * slot parameters. Each one is created once, when the file's properties are initialized.
 */
package tech.belvizo.semester.auth.deletion

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shared composable content used by the account deletion screens.
internal val lambda1: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Back") }

internal val lambda2: @Composable () -> Unit = { Icon(Icons.Filled.Close, "Close") }

/**
 * The RowScope receiver lets this fit slots such as a button's content, which runs inside a row.
 */
internal val lambda3: @Composable RowScope.() -> Unit = { Text("Next") }

/**
 * This takes no receiver, so it suits slots typed as a plain composable function, unlike the
 * RowScope text lambdas.
 */
internal val lambda4: @Composable () -> Unit = { Text("reply...") }

internal val lambda5: @Composable RowScope.() -> Unit = { Text("Next") }
