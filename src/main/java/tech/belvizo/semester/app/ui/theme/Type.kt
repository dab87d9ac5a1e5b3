/*
 * Defines the app's Material 3 type scale and a composable that shows every typography role in one
 * column for visual checking. materialTypography overrides the nine display, headline and title
 * styles, each with primaryFont and its own size and weight; body and label roles keep the
 * Typography constructor's defaults. TypographyPreview reads each style straight from that object,
 * so changes to the scale show up there directly.
 */
package tech.belvizo.semester.app.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Set of Material typography styles to start with
val materialTypography = Typography(
    displayLarge = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = primaryFont,
    ),
    displayMedium = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = primaryFont,
    ),
    displaySmall = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = primaryFont,
    ),
    headlineLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = primaryFont,
    ),
    headlineMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = primaryFont,
    ),
    headlineSmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = primaryFont,
    ),
    titleLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = primaryFont,
    ),
    titleMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = primaryFont,
    ),
    titleSmall = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = primaryFont,
    ),
)

/**
 * Renders all fifteen roles from top to bottom, each labelled with its role name, so overridden
 * and default styles can be compared side by side.
 */
@Composable
fun TypographyPreview() {
    // Items are packed at the top and centred horizontally; the only gaps between them come from
    // the 8.dp spacers.
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Display Large", style = materialTypography.displayLarge)
        Spacer(Modifier.height(8.dp))
        Text("Display Medium", style = materialTypography.displayMedium)
        Spacer(Modifier.height(8.dp))
        // Display Small and Headline Large are both 16.sp and differ only in weight (SemiBold
        // versus Normal), so this pair shows how far weight alone separates them.
        Text("Display Small", style = materialTypography.displaySmall)
        Spacer(Modifier.height(8.dp))
        Text("Headline Large", style = materialTypography.headlineLarge)
        Spacer(Modifier.height(8.dp))
        Text("Headline Medium", style = materialTypography.headlineMedium)
        Spacer(Modifier.height(8.dp))
        Text("Headline Small", style = materialTypography.headlineSmall)
        Spacer(Modifier.height(8.dp))
        // Title Large is 14.sp Medium, the same size as Headline Medium at 14.sp Normal, so each
        // title reads as a heavier version of a headline size.
        Text("Title Large", style = materialTypography.titleLarge)
        Spacer(Modifier.height(8.dp))
        Text("Title Medium", style = materialTypography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Text("Title Small", style = materialTypography.titleSmall)
        Spacer(Modifier.height(8.dp))
        // The body and label roles below are not set in materialTypography, so they render with
        // Material 3's default styles and font.
        Text("Body Large", style = materialTypography.bodyLarge)
        Spacer(Modifier.height(8.dp))
        Text("Body Medium", style = materialTypography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        Text("Body Small", style = materialTypography.bodySmall)
        Spacer(Modifier.height(8.dp))
        Text("Label Large", style = materialTypography.labelLarge)
        Spacer(Modifier.height(8.dp))
        Text("Label Medium", style = materialTypography.labelMedium)
        Spacer(Modifier.height(8.dp))
        Text("Label Small", style = materialTypography.labelSmall)
        // A spacer also follows the last item, leaving 8.dp of space below Label Small.
        Spacer(Modifier.height(8.dp))
    }
}
