package tech.belvizo.semester.games.ui.types

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.sp

// Dimmed placeholder shown in the empty answer field
internal val openEndedAnswerPlaceholder: @Composable () -> Unit = {
    Text(
        "type something...",
        modifier = Modifier.alpha(0.7f),
        fontSize = 12.sp
    )
}
