/*
 * Draws an ImageText as a clickable row or a fixed-width column of image and label, plus variants
 * that add a secondary-container background. The background variants only build modifiers and
 * delegate, so all layout lives in ImageTextRow and ImageTextColumn. Click handling differs: the
 * row calls its own onClick and then the entry's, while the column relies on
 * BackgroundImageTextColumn to add the clickable.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.R

@Composable
fun ImageTextRow(
    modifier: Modifier = Modifier,
    imageText: ImageText,
    imageAtEnd: Boolean = false,
    spacer: Dp = 8.dp,
    onClick: () -> Unit = {}
) {
    // Clipping comes before the caller's modifier, so a caller's background is also drawn with
    // these 8% rounded corners; padding sits before clickable, so the 4dp margin lies outside the
    // touch area.
    Row(
        modifier = Modifier.clip(RoundedCornerShape(8))
            .then(
                modifier
                    .padding(horizontal = 4.dp, vertical = 4.dp)
                    .clickable {
                        // Both actions run on each tap, the parameter first; either may be the
                        // empty default.
                        onClick()
                        imageText.onClick()
                    }
            ),
        horizontalArrangement = Arrangement.spacedBy(spacer),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Exactly one Image is emitted, before or after the label, depending on imageAtEnd.
        if (!imageAtEnd) {
            Image(
                painter = imageText.painter,
                contentDescription = imageText.text,
                modifier = Modifier
                    .size(imageText.imageSize.dp).clip(imageText.imageShape),
            )
        }
        // The leading space widens the gap, so the visible distance is spacer plus one space at
        // textSize.
        Text(
            text = " ${imageText.text}",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = imageText.textSize.sp,
            style = MaterialTheme.typography.labelSmall
        )

        if (imageAtEnd) {
            Image(
                painter = imageText.painter,
                contentDescription = imageText.text,
                modifier = Modifier
                    .size(imageText.imageSize.dp).clip(imageText.imageShape),
            )
        }
    }

}

@Composable
fun BackgroundImageTextRow(
    modifier: Modifier = Modifier,
    imageText: ImageText
) {
    // No onClick is passed, so taps run only imageText.onClick, and the image stays at the start.
    ImageTextRow(
        modifier = modifier.background(MaterialTheme.colorScheme.secondaryContainer, RectangleShape),
        imageText = imageText
    )
}

@Composable
fun BackgroundImageTextColumn(
    modifier: Modifier = Modifier,
    imageText: ImageText
) {
    // This clickable is the column's only click handler, since ImageTextColumn adds none; these
    // modifiers follow the column's width and clip, so the rounded background fills that width.
    ImageTextColumn(
        modifier = Modifier
            .clickable { imageText.onClick() }
            .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(16))
            .then(modifier),
        imageText = imageText
    )
}

@Composable
fun ImageTextColumn(
    modifier: Modifier = Modifier,
    imageText: ImageText
) {
    // Integer division truncates before the dp conversion: a 400dp-wide screen gives 133dp, not
    // 133.33dp.
    val columnWidth = (LocalConfiguration.current.screenWidthDp / 3).dp
    val sizeModifier = Modifier.width(columnWidth).clip(RoundedCornerShape(8.dp))
    Column(
        modifier = sizeModifier
            .then(
                modifier.padding(vertical = 8.dp)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = imageText.painter,
            contentDescription = imageText.text,
            modifier = Modifier
                .size(imageText.imageSize.dp),
        )
        Text(
            text = " ${imageText.text}",
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = imageText.textSize.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
@Preview(showBackground = true)
fun SImTRPreview() {
    BackgroundImageTextRow(
        imageText = ImageText(
            painter = painterResource(R.drawable.cookie),
            text = "Smart Display",
            imageSize = 16
        )
    )
}
