/*
 * Draws a circular arrow button with a one-line "See more" label under it, and calls onClick when
 * the circle is tapped. The column is capped at a third of the screen width and spaces the circle
 * and label 8 dp apart.
 */
package tech.belvizo.semester.ai_actions.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SeeMoreActionsUi(
    onClick: () -> Unit = {},
){
    // Float division happens before the dp conversion: a 360 dp screen gives 120 dp, and a 411 dp
    // screen gives 137 dp.
    val width = (LocalConfiguration.current.screenWidthDp / 3f).dp
    Column(
        modifier = Modifier
            .widthIn(max = width),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clickable comes after clip, so the touch ripple stays inside the 68 dp circle. Only the
        // circle reacts to taps; the label below does not.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .align(Alignment.CenterHorizontally)
                .size(68.dp)
                .border(1.dp, MaterialTheme.colorScheme.inverseSurface, CircleShape)
                .clickable { onClick.invoke() }
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = "See More",
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // With maxLines 1 the label never wraps inside the width cap, and any text that does not
        // fit is cut off.
        Text(
            text = "See more",
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
