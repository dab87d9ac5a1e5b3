package tech.belvizo.semester.games.ui.components

import C1.P_2
import E0.g
import E0.m0_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun QuizOptionItem(
    optionText: String,
    selected: Boolean,
    onClick: () -> Unit
) {


    Row {

        val containerColor = if (selected)
            MaterialTheme.colorScheme.c
        else
            MaterialTheme.colorScheme.g(1)
        // The border uses the same colour as the fill, so a selected option differs from the
        // others only by its container colour.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.d(1f),
            shape = RoundedCornerShape(16),
            colors = m0_2.d(containerColor),
            border = P_2.a(containerColor, 1)
        ) {
            // The weight applies inside the button's content row, so the text takes all the width
            // left there.
            Text(
                text = optionText,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.q,
                style = MaterialTheme.typography.k
            )
        }


    }

}
