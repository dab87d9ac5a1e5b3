/*
 * Draws collapsible section headers for course notes with Jetpack Compose. Each header drives its
 * corner radii, paddings and border width from one updateTransition keyed on the expanded flag,
 * and animates its background and text colours separately with animateColorAsState. The caller
 * owns the expanded state: a tap only calls onClicked, and the header redraws when the caller
 * passes back a new flag. NotesHeader also places caller content below its header row and, while
 * expanded, outlines the header and content together.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.R

/**
 * Header row without content: a title on the left and an up or down arrow on the right, on a
 * rounded background that reshapes as expanded changes.
 */
@Composable
fun CourseUnitsHeader(
    header: String,
    expanded: Boolean,
    onClicked: () -> Unit
) {
    val radius = 8.dp

    val transition = updateTransition(expanded, "")

    // Each animateDp moves between its two targets when expanded flips. For example, the bottom
    // corners go from 8dp to 0dp on expanding, so the header's lower edge becomes square and can
    // meet whatever is drawn beneath it.
    val bottomRadius by transition.animateDp { if (it) 0.dp else 8.dp }
    val horizontalPadding by transition.animateDp { if (it) 8.dp else 16.dp }
    val bottomPadding by transition.animateDp { if (it) 4.dp else 8.dp }
    val topPadding by transition.animateDp { if (it) 0.dp else 8.dp }
    val borderWidth by transition.animateDp { if (it) 0.dp else 4.dp }

    val shape = RoundedCornerShape(radius, radius, bottomRadius, bottomRadius)
    val padding = PaddingValues(
        start = horizontalPadding,
        top = topPadding,
        end = horizontalPadding,
        bottom = bottomPadding
    )

    val expandedHeaderColor by animateColorAsState(
        targetValue = if (expanded) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.surfaceVariant,
        label = "background color for Notes Header"
    )

    val headerTextColor by animateColorAsState(
        targetValue = if (expanded) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.onSurfaceVariant,
        label = ""
    )

    val arrowIcon = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown

    // Modifier order matters here. clickable comes before the outer padding, so taps on the
    // padding also count. clip and background come after it, so the coloured rounded box sits
    // inside that padding. Collapsed, the box is inset 16dp at the sides and 8dp at top and
    // bottom. Expanded, the inset is 8dp at the sides, 0dp at the top and 4dp at the bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClicked() }
            .padding(padding)
            .clip(shape)
            .background(expandedHeaderColor)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.wrapContentSize(),
            text = header,
            color = headerTextColor,
            textAlign = TextAlign.Center
        )
        Icon(
            imageVector = arrowIcon,
            contentDescription = "Expand"
        )
    }
}

/**
 * Shows NotesHeader, not CourseUnitsHeader, expanded and with empty content.
 */
@Preview
@Composable
fun CourseUnitsHeaderPreview() {
    NotesHeader(
        header = "2019 Notes",
        expanded = true,
        onClicked = {}
    ) {
    }
}

/**
 * Header row with a leading icon, title and arrow, followed by caller content. The content is
 * composed whether or not expanded is true, so the caller decides what it shows when collapsed.
 */
@Composable
fun NotesHeader(
    header: String,
    expanded: Boolean,
    onClicked: () -> Unit,
    content: @Composable () -> Unit
){
    val theme = MaterialTheme.colorScheme

    val radius = 8.dp

    val transition = updateTransition(expanded,"")

    val bottomRadius by transition.animateDp { if (it) 0.dp else 8.dp }
    val horizontalPadding by transition.animateDp { if (it) 8.dp else 16.dp }
    val bottomPadding by transition.animateDp { if (it) 8.dp else 12.dp }
    val topPadding by transition.animateDp { if (it) 8.dp else 12.dp }
    // The border modifiers are only added when expanded. Because of that, this width visibly
    // animates only on expanding. On collapse the border vanishes as soon as the modifier chain
    // switches.
    val borderWidth by transition.animateDp { if (it) 0.2.dp else 0.dp }

    val shape = RoundedCornerShape(
        radius, radius, bottomRadius, bottomRadius
    )
    val padding = PaddingValues(
        start = horizontalPadding,
        top = topPadding,
        end = horizontalPadding,
        bottom = bottomPadding
    )

    val expandedHeaderColor by animateColorAsState(
        label = "background color for Notes Header",
        targetValue = if (expanded) theme.background else theme.surfaceVariant
    )

    val headerTextColor by animateColorAsState(
        label = "",
        targetValue = if (expanded) theme.onBackground.copy(alpha = 0.76F) else theme.onSurfaceVariant
    )

    val arrowIcon = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown

    // The two chains differ only in the border. In both, the padding comes last, so it sits inside
    // the coloured background rather than around it. The header border rounds only its top
    // corners, matching the square bottom corners used while expanded.
    val headerPaddingModifier = if (expanded)
        Modifier
            .fillMaxWidth()
            .clickable {
                onClicked()
            }
            .clip(shape)
            .background(expandedHeaderColor)
            .border(
                width = borderWidth,
                color = theme.primary.copy(alpha = if (isSystemInDarkTheme()) 0.3F else 1F),
                shape = RoundedCornerShape(topStart = radius, topEnd = radius)
            )
            .padding(padding)
    else
        Modifier
            .fillMaxWidth()
            .clickable {
                onClicked()
            }
            .clip(shape)
            .background(expandedHeaderColor)
            .padding(padding)

    // The padding comes before the border in the chain, so the 8dp gap lies outside the outline.
    // The outline then wraps the header row, the spacers and the content together.
    val columnModifier = Modifier.padding(vertical = radius)
    val listBorderModifier = if (expanded)
        columnModifier.border(
            width = borderWidth,
            color = theme.primary.copy(alpha = if (isSystemInDarkTheme()) 0.3F else 1F),
            shape = RoundedCornerShape(radius)
        ) else columnModifier

    Column(
        modifier = listBorderModifier
    ) {
        Row(
            modifier = headerPaddingModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading drawable is fixed at 24dp and drawn at 40% opacity, whatever the state.
            Icon(
                painter = painterResource(id = R.drawable.my_pdfs_nav_icon),
                contentDescription = "Expand",
                modifier = Modifier
                    .size(24.dp)
                    .alpha(0.4f)
            )
            // weight(1F) gives the title all the width left between the two icons, which pushes
            // the arrow to the row's end.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .weight(1F),
                text = header,
                color = headerTextColor
            )
            Icon(
                imageVector = arrowIcon,
                contentDescription = "Expand"
            )
        }

        // These spacers and the one after the content add 16dp above and below it only while
        // expanded, giving the content room inside the border.
        if (expanded)
            Spacer(
                modifier = Modifier.height(16.dp)
            )

        // The horizontal inset equals the corner radius, 8dp, keeping the content clear of the
        // rounded border.
        Box(modifier = Modifier.padding(horizontal = radius)) {
            content()
        }

        if (expanded)
            Spacer(
                modifier = Modifier.height(16.dp)
            )
    }
}
