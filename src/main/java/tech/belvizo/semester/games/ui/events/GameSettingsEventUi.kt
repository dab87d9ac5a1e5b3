/*
 * Provides two receiverless composable slots that draw nothing, plus a RowScope label reading
 * "Create Game" for button content.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val gameSettingsEventLambda1: @Composable () -> Unit = {}

val gameSettingsEventLambda2: @Composable () -> Unit = {}

val gameSettingsEventLambda3: @Composable RowScope.() -> Unit = {
    Text(text = "Create Game")
}
