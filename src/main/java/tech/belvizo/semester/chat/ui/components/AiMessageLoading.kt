/*
 * Shows a placeholder for an AI reply while it is being produced: a small animation beside a
 * status text, then three shimmering bars standing in for lines of text. When visible is false
 * nothing is drawn, and the column's padding and spacing set the gaps between the parts.
 */
package tech.belvizo.semester.chat.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.TutorLottie
import tech.belvizo.semester.app.ui.components.shimmerEffect

@Composable
fun AiMessageLoading(
    visible: Boolean = true,
    text: String = "Thinking..."
) {
    // With visible false the composable emits nothing, so it takes no space at all rather than
    // leaving an empty gap.
    if (visible) {
        Column(
            modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // This 16dp stacks with the column's 16dp top padding and the 8dp spacedBy gap after
            // it.
            Spacer(modifier = Modifier.height(16.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                TutorLottie(Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                Text(text, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
            }

            // The first bar spans 30% of the width, like a short opening line, and the next two
            // span the full width.
            Box(modifier = Modifier.fillMaxWidth(0.3f).height(16.dp).shimmerEffect(cornerRadius = 200.dp))
            Box(modifier = Modifier.fillMaxWidth(1f).height(16.dp).shimmerEffect(cornerRadius = 200.dp))
            // Unlike the two bars above, this one clips to the rounded shape first and then calls
            // shimmerEffect with its default arguments.
            Box(
                modifier = Modifier.fillMaxWidth(1f).height(16.dp).clip(RoundedCornerShape(200.dp)).shimmerEffect()
            )
        }
    }
}
