package tech.belvizo.semester.games.ui.types

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the submit button in the fill-in-the-blanks quiz
internal val fillInTheBlanksSubmitButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Submit")
}
