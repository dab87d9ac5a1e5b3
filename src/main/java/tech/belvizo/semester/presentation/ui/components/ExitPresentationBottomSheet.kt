/*
 * Defines a private RowScope composable lambda that renders a fixed back-to-home text label.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val exitButtonContent: @Composable RowScope.() -> Unit = { Text("Back to home") }
