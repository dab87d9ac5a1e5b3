/*
 * Renders one university as a tappable elevated card showing its name and a dimmed location line,
 * plus a content-free card for loading states. Both use the same width, clip and vertical padding,
 * so loaded and loading entries line up in a list; the previews feed them sample data.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.IconTextRow
import dev.jeziellago.compose.markdowntext.MarkdownText
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.universities.data.models.University

@Composable
fun UniversityItemLayout(
    modifier: Modifier = Modifier,
    university: University,
    onclick: () -> Unit,
) {
    // Padding comes before clickable, so the 4dp vertical gap around the card ignores taps; clip
    // comes first, so the rounded shape also covers that gap.
    ElevatedCard(
        modifier = modifier.fillMaxWidth().clip(shapes.medium).padding(vertical = 4.dp).clickable { onclick() }
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // The name goes through a Markdown renderer, so any Markdown syntax in it is formatted
            // rather than shown as typed.
            MarkdownText(
                markdown = university.name,
                style = materialTypography.titleSmall.copy(fontSize = 17.sp, fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Alpha 0.6 dims the row, and the offset draws it 8dp further left without changing
            // its measured size. The text joins location and country, for example "Kampala,
            // Uganda".
            IconTextRow(
                modifier = Modifier.alpha(0.6f).offset(x = (-8).dp),
                IconText(
                    Icons.Filled.LocationOn,
                    "${university.location}, ${university.country}",
                    12,
                    11,
                ),
                1,
                TextOverflow.Ellipsis,
            )
        }
    }
}


@Composable
fun UniversityItemLoadingLayout(
    modifier: Modifier = Modifier,
) {
    // It has the same outer modifiers as UniversityItemLayout but no click handler and no content.
    ElevatedCard(
        modifier = modifier.fillMaxWidth().clip(shapes.medium).padding(vertical = 4.dp)
    ) {
    }
}

@Preview
@Composable
private fun UniversityItemLayoutPrev() {
    UniversityItemLayout(
        university = University(name = "Kyambogo University", location = "Kampala", country = "Uganda"),
        onclick = {},
    )
}


@Preview
@Composable
private fun UniversityLoadingLayoutPreview() {
    UniversityItemLoadingLayout()
}
