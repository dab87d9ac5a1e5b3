/*
 * Shows the fixed label "TOP UP"; it can only be called inside a Row's scope.
 */
package tech.belvizo.semester.profile.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.WalletSectionTopUpLabel() {
    Text(text = "TOP UP")
}
