/*
 * Draws a small discount label as a rounded outline with bold uppercase text, both in the theme's
 * primary color at half opacity. BadgeUIPreview only renders it with a fixed sample string.
 */
package tech.belvizo.semester.monetization.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.theme.shapes

@Composable
fun BadgeUIPreview() {
    DiscountBadgeUi(
        discount = "10% OFF"
    )
}

@Composable
fun DiscountBadgeUi(
    discount: String,
    modifier: Modifier = Modifier
) {
    // This one color is used for both the border and the text, so changing it restyles both.
    val backgroundColor =
        MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)

    // The border comes before the padding, so the 8dp and 4dp gaps sit inside the outline.
    Box(modifier = modifier
        .border(1.dp, backgroundColor, shapes.small)
        .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center) {
        // The caller's text is uppercased without regard to locale, so "10% off" shows as "10%
        // OFF".
        Text(
            text = discount.uppercase(),
            style = TextStyle(
                color = backgroundColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}
