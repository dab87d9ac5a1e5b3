/*
 * Holds four fixed composable lambdas with the text of an exit confirmation: two button labels
 * drawn in a RowScope, plus a dialog title and body.
 */
package tech.belvizo.semester.games.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsQuizPageTopBarKt {
    /**
     * Object properties are created once, so every caller shares the same lambda instance rather
     * than building a new one.
     */
    val exitButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Exit")
    }

    val stayButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Stay")
    }

    val exitDialogTitle: @Composable () -> Unit = {
        Text(text = "Exit Quiz?")
    }

    val exitDialogText: @Composable () -> Unit = {
        Text(text = "You might not pass the quiz if you exit?")
    }
}
