/*
 * Defines a private RowScope composable lambda rendering a fixed continue-from-here text label.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val moveToNextPageButtonContent: @Composable RowScope.() -> Unit = { Text("Continue From Here") }
