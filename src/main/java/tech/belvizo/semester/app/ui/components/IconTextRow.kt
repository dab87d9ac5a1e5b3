/*
 * Compose rows that pair an icon or Lottie animation with a label, taking content, sizes and click
 * action from an IconText or LottieText. Every row clips to 8dp rounded corners, chains the
 * caller's modifier with 8dp horizontal and 4dp vertical padding, and centres children vertically.
 * Labels use the labelSmall style, but the explicit fontSize from textSize overrides the style's
 * size. The Background variants only add a background to the caller's modifier and delegate to a
 * base row. Only IconTextRow attaches a click handler, so only it and BackgroundIconTextRow call
 * the IconText's onClick.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun IconTextRow(
    modifier: Modifier = Modifier, text: IconText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    iconAtEnd: Boolean = false,
    withSpacer: Boolean = false
) {
    val theme = MaterialTheme.typography.labelSmall
    // Clip comes before clickable so the ripple stays inside the rounded corners. The caller's
    // modifier and padding are chained after both, so the whole padded area responds to taps.
    Row(
        modifier = Modifier.clip(RoundedCornerShape(8.dp))
            .clickable {
                text.onClick()
            }
            .then(modifier.padding(horizontal = 8.dp, vertical = 4.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if(!iconAtEnd) {
            Icon(
                imageVector = text.vector, contentDescription = text.text, modifier = Modifier.size(text.iconSize.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            // A weighted Spacer takes the row's leftover width, pushing the text to the far end.
            // This only has an effect when the caller's modifier gives the row more width than its
            // content needs, for example with fillMaxWidth.
            if (withSpacer)Spacer(Modifier.weight(1f))
        }
        // The leading space in the label is the only gap between icon and text. It is added even
        // when the icon comes last, so the text always starts with a space.
        Text(
            " ${text.text}", color = MaterialTheme.colorScheme.onSurface, fontSize = text.textSize.sp,
            maxLines = maxLines,
            overflow = overflow,
            style = theme,
        )
        // This mirrors the first branch, so exactly one Icon is drawn whichever value iconAtEnd
        // has.
        if(iconAtEnd) {
            if (withSpacer)Spacer(Modifier.weight(1f))
            Icon(
                imageVector = text.vector, contentDescription = text.text, modifier = Modifier.size(text.iconSize.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }

}

/**
 * This lays out like IconTextRow with iconAtEnd set to true, but it has no click handler and no
 * maxLines or overflow control.
 */
@Composable
fun TextIconRow(
    modifier: Modifier = Modifier, text: IconText
) {
    val theme = MaterialTheme.typography.labelSmall
    Row(
        modifier = Modifier.clip(RoundedCornerShape(8.dp))
            .then(modifier.padding(horizontal = 8.dp, vertical = 4.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            " ${text.text}", color = MaterialTheme.colorScheme.onSurface, fontSize = text.textSize.sp,
            style = theme
        )
        Icon(
            imageVector = text.vector, contentDescription = text.text, modifier = Modifier.size(text.iconSize.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

}

/**
 * The background is added to the caller's modifier before IconTextRow appends padding, so it fills
 * the padded area and is still clipped by the rounded corners. For example, alpha 0.5 gives a
 * half-transparent theme background.
 */
@Composable
fun BackgroundIconTextRow(
    modifier: Modifier = Modifier,
    text: IconText,
    alpha: Float = 1f,
) =
    IconTextRow(
        modifier = modifier.background(
            MaterialTheme.colorScheme.background.copy(alpha = alpha),
            RectangleShape
        ),
        text = text
    )

/**
 * The border is drawn with the same 8dp shape as the clip. The border uses the background colour
 * at 50% alpha and the fill uses it at 30%, while the icon and text are dimmed to 80% onSurface.
 */
@Composable
fun CourseUnitMetaView(
    modifier: Modifier = Modifier,
    iconText: IconText,
) {
    val theme = MaterialTheme.typography.labelSmall
    Row(
        modifier = Modifier.clip(RoundedCornerShape(8.dp))
            .then(
                modifier
                    .border(0.1.dp, MaterialTheme.colorScheme.background.copy(alpha = .5f), RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.background.copy(alpha = .3f), RectangleShape)
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = iconText.vector, contentDescription = iconText.text, modifier = Modifier.size(iconText.iconSize.dp),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = .8f)
        )
        Text(
            " ${iconText.text}", color = MaterialTheme.colorScheme.onSurface.copy(alpha = .8f), fontSize = iconText.textSize.sp,
            style = theme
        )
    }


}

/**
 * Either value of hideIcon shows exactly one LottieView. When it is true, the animation is placed
 * after the text instead of before it.
 */
@Composable
fun LottieTextRow(
    modifier: Modifier = Modifier, text: LottieText,
    hideIcon: Boolean = false,
) {
    val theme = MaterialTheme.typography.labelSmall
    Row(
        modifier = Modifier.clip(RoundedCornerShape(8.dp))
            .then(modifier.padding(horizontal = 8.dp, vertical = 4.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!hideIcon) {
            LottieView(
                modifier = Modifier.size(text.lottieSize.dp), compositionSpec = text.compositionSpec,
                iterations = text.iterations
            )
        }
        Text(
            " ${text.text}", color = MaterialTheme.colorScheme.onSurface, fontSize = text.textSize.sp,
            style = theme
        )
        if (hideIcon) {
            LottieView(
                modifier = Modifier.size(text.lottieSize.dp), compositionSpec = text.compositionSpec,
                iterations = text.iterations
            )
        }
    }

}

/**
 * Unlike BackgroundIconTextRow, the background here is always fully opaque.
 */
@Composable
fun BackgroundLottieTextRow(modifier: Modifier = Modifier, lottieText: LottieText) =
    LottieTextRow(
        modifier = modifier.background(MaterialTheme.colorScheme.background, RectangleShape),
        text = lottieText
    )

/**
 * The preview renders BackgroundIconTextRow with its default alpha of 1.
 */
@Preview
@Composable
fun SITRPreview() =
    BackgroundIconTextRow(
        text = IconText(
            Icons.Filled.SmartDisplay, "Smart Display", 16
        )
    )
