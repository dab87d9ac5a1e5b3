/*
 * Renders a course unit as a tappable card, along with a placeholder to show while loading.
 * CourseUnitItem reads the unit's note count, title, tier and credit units. It draws a diagonal
 * stack of document images beside the title and a row of three icon-and-text facts below it. When
 * tapped, it passes the same unit back through onClick. CourseUnitShimmerItem draws four weighted
 * blocks inside Shimmer in place of real data, and CUIPrev stacks one of each in a column.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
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
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.course_unit.data.models.CourseUnit

@Composable
fun CourseUnitItem(
    courseUnit: CourseUnit,
    modifier: Modifier = Modifier,
    onClick: (CourseUnit) -> Unit,
) {
    val notesCount = courseUnit.notesCount
    val strokeWidth = 1.dp
    // Total diagonal spread in dp, shared out across the stacked images so the last one sits at
    // 12*(n-1)/n dp, always under 12 dp however many notes there are.
    val barWidth = 12f

    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(0.1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), Shapes.medium)
            .background(MaterialTheme.colorScheme.surface, Shapes.medium)
    ) {
        // clickable comes before padding, so the 16 dp padding is part of the touch area.
        Row(
            modifier = Modifier
                .clickable { onClick(courseUnit) }
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Box {
                // One document icon per note, each shifted diagonally to form a stack
                repeat(notesCount) { index ->
                    val fraction = (barWidth / notesCount) * index
                    // Images later in the loop are drawn over earlier ones in the Box. Each
                    // image's background has its alpha forced to 1, while alpha(0.6f) comes last
                    // in the chain and applies to the image inside the border.
                    Image(
                        painter = painterResource(R.drawable.pdf_3),
                        contentDescription = "Documents",
                        modifier = Modifier
                            .offset(y = fraction.dp)
                            .offset(x = fraction.dp)
                            .border(
                                strokeWidth,
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                                Shapes.extraSmall
                            )
                            .background(
                                MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp).copy(alpha = 1f),
                                Shapes.extraSmall
                            )
                            .padding(strokeWidth)
                            .size(36.dp)
                            .alpha(0.6f),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            Spacer(modifier = Modifier.width(20.dp))
            Column {
                // minLines and maxLines are both 2, so every card reserves two title lines and
                // longer titles end in an ellipsis, keeping cards the same height.
                Text(
                    text = courseUnit.title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                )

                Row(
                    modifier = Modifier.align(Alignment.Start)
                ) {
                    // This order fixes what is shown: note count, tier, then credit units; the
                    // credit text keeps its leading space.
                    listOf(
                        IconText(
                            vector = FeatherIcons.FileText,
                            text = "${courseUnit.notesCount} docs"
                        ),
                        IconText(
                            vector = FeatherIcons.Layers,
                            text = courseUnit.tier
                        ),
                        IconText(
                            vector = TablerIcons.Square,
                            text = " ${courseUnit.creditUnits} CUs"
                        )

                    ).forEachIndexed { idx, item ->
                        CourseUnitMetaView(
                            iconText = item
                        )

                        // Spacers go only after the first two of the three entries, so nothing
                        // trails the last one; adding an entry means changing this bound.
                        if (idx < 2) {
                            Spacer(Modifier.width(8.dp))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun CourseUnitShimmerItem(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Shimmer(
                modifier = Modifier
                    .padding(ChartPadding)
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Weights are relative, so the shared 6350 denominator cancels out. The four
                    // blocks split the width left after the three 8 dp spacers in the ratio
                    // 1075:1120:1175:1875, about 20%, 21%, 22% and 36%. This first block's 1075 to
                    // 335 aspect ratio, about 3.2 to 1, sets its height from its width.
                    LoadingItem(
                        modifier = Modifier
                            .weight(1075f / 6350f)
                            .aspectRatio(1075f / 335f), ShapeDefaults.Small
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    LoadingItem(
                        modifier = Modifier.weight(1120f / 6350f), ShapeDefaults.Small
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    LoadingItem(
                        modifier = Modifier.weight(1175f / 6350f), ShapeDefaults.Small
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    LoadingItem(modifier = Modifier.weight(1875f / 6350f), ShapeDefaults.Small)
                }
            }
        }
    }
}

/**
 * Shows a filled card above its loading placeholder, with a click handler that does nothing.
 */
@Composable
fun CUIPrev(
    course: CourseUnit
) {
    Column {
        CourseUnitItem(course, onClick = {})
        CourseUnitShimmerItem()
    }
}
