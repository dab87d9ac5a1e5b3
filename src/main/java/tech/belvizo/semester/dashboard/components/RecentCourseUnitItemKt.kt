/*
 * Renders a tappable card for one course unit: two overlapping, faded document images on the left,
 * with the unit's title and a row of three meta chips on the right. The chips show the note count,
 * the tier and the credit units. The outer Box draws the rounded border and surface fill. The
 * inner Row handles clicks, padding and width limits. RCP shows the card with a sample unit and a
 * click handler that does nothing.
 */
package tech.belvizo.semester.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.icons.FeatherIcons
import compose.icons.TablerIcons
import compose.icons.feathericons.FileText
import compose.icons.feathericons.Layers
import compose.icons.tablericons.Square
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CourseUnitMetaView
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.course_unit.data.models.CourseUnit

/**
 * Only title and code are passed, so every other CourseUnit field takes its constructor default,
 * and clicks are ignored.
 */
@Composable
fun RCP() {
    RecentCourseUnitItemUI(CourseUnit(title = "Multimedia networking fundamentals", code = "TETE")) { }
}

/**
 * onClick receives the same courseUnit that was passed in, so a list caller knows which item was
 * tapped without keeping any state of its own.
 */
@Composable
fun RecentCourseUnitItemUI(courseUnit: CourseUnit, onClick: (CourseUnit) -> Unit) {
    Box(
        modifier = Modifier
            .border(0.1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), shapes.medium)
            .background(MaterialTheme.colorScheme.surface, shapes.medium),
    ) {
        // clickable comes before padding in the chain, so the 16dp padding is part of the tappable
        // area. widthIn keeps the row between 200 and 300 dp, whatever the title length.
        Row(
            modifier = Modifier
                .clickable { onClick(courseUnit) }
                .padding(16.dp)
                .widthIn(200.dp, 300.dp)
        ) {
            Box {
                // Two document images, each shifted a little further down and to the right
                repeat(2) { index ->
                    val offset = 6 * index
                    // alpha comes last in the chain, so it fades only the picture, at 60%. The
                    // background is drawn earlier with its alpha forced to 1, so it stays opaque
                    // and hides the part of the lower image beneath it.
                    Image(
                        painter = painterResource(id = R.drawable.pdf_3),
                        contentDescription = "Documents",
                        modifier = Modifier
                            .offset(y = offset.dp)
                            .offset(x = offset.dp)
                            .border(
                                width = 1.dp,
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                                shapes.extraSmall
                            )
                            .background(
                                MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp).copy(alpha = 1f),
                                shapes.extraSmall
                            )
                            .padding(horizontal = 1.dp, vertical = 8.dp)
                            .size(36.dp)
                            .alpha(0.6f),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            Spacer(modifier = Modifier.width(20.dp))
            Column {
                // With minLines and maxLines both set to 2, the title always takes two lines.
                // Short titles leave an empty second line and long ones end in an ellipsis, so
                // cards line up at the same height.
                Text(
                    text = courseUnit.title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2
                )
                // The chips are laid out side by side with fixed 8dp gaps and no wrapping, so long
                // values share the row's limited width.
                Row(modifier = Modifier.align(Alignment.Start)) {
                    CourseUnitMetaView(
                        iconText = IconText(
                            FeatherIcons.FileText,
                            text = "${courseUnit.notesCount} docs",
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // tier is shown as given, with no suffix, unlike the two numeric chips.
                    CourseUnitMetaView(
                        iconText = IconText(
                            FeatherIcons.Layers,
                            text = courseUnit.tier
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The string puts two spaces between the credit count and "CUs", so a value of
                    // 3 reads "3  CUs".
                    CourseUnitMetaView(
                        iconText = IconText(
                            TablerIcons.Square,
                            text = "${courseUnit.creditUnits}  CUs"
                        ),

                    )
                }

            }
        }
    }
}
