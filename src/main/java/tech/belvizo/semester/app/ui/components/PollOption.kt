/*
 * Draws one poll choice as a tappable bar with its label laid over it. Before a vote the bar spans
 * the full width and calls onSelect when tapped. Once hasVoted is true, the bar shrinks to
 * current/total of the width, gets slimmer and rounder, and the label gains the vote count. The
 * label row writes its measured height into state so the bar behind it matches.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.utils.magnitude

@Composable
fun PollOption(
    text: String,
    current: Int = 0,
    total: Int = 0,
    hasVoted: Boolean = false,
    isHighlighted: Boolean,
    onSelect: () -> Unit
) {
    val backgroundColor = Color(if (isHighlighted) 0xFF22C55E else 0xFF263238)
    val textColor = if (isHighlighted) Color.White else Color.LightGray

    // Before voting the target is 1.0, so every option fills the row. After voting, 3 of 12 votes
    // gives 0.25, and a total of zero gives an empty bar rather than a division by zero.
    val percent by animateFloatAsState(targetValue = if (hasVoted) (if (total > 0) current.toFloat() / total else 0f) else 1.0f, label = "")
    val verticalPadding by animateDpAsState(targetValue = if (hasVoted) 4.dp else 16.dp, label = "")
    // Corner sizes above half the bar's height are clamped, so 200.dp gives a pill shape.
    val cornerRadius by animateDpAsState(targetValue = if (hasVoted) 200.dp else 16.dp, label = "")
    val textSize by animateIntAsState(targetValue = if (hasVoted) 12 else 16, label = "")
    // Measured height of the label row, used to size the bar behind it
    var textHeight by remember { mutableStateOf(32.dp) }
    val density = LocalDensity.current

    Box {

        // Drawn first so the Row paints over it. Its height is the measured label height plus the
        // same vertical padding the Row uses on both sides.
        Surface(
            modifier = Modifier.fillMaxWidth(fraction = percent)
                .height(verticalPadding * 2 + textHeight)
                .padding(vertical = 4.dp)
                .clip(RoundedCornerShape(cornerRadius))
                .clickable {
                    // Taps after voting are ignored, so onSelect cannot fire again while hasVoted
                    // is true.
                    if (!hasVoted) onSelect()
                },
            shape = RoundedCornerShape(8.dp),
            color = backgroundColor
        ) {

        }

        Row(
            modifier = Modifier.padding(vertical = verticalPadding).padding(horizontal = 16.dp).fillMaxWidth().onSizeChanged {
                with(density) {
                    // This modifier comes after the paddings, so only the inner content is
                    // measured. The pixel size is converted to dp for the bar's height.
                    textHeight = it.height.toDp()
                }
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // After voting, the count formatted by magnitude is appended in parentheses.
            Text(
                text = text + if (hasVoted) " (${current.magnitude()})" else "",
                color = textColor,
                fontSize = textSize.sp
            )
            Spacer(modifier = Modifier.width(20.dp))

        }
    }
}
