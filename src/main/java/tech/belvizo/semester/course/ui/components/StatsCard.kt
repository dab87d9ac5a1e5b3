/*
 * Renders one statistic as a rounded, tinted tile with a title above a bold number and an optional
 * 32 dp image pinned to the bottom-end corner. All content comes from the passed StatisticsCard.
 * Its title labels the tile and also serves as the content description of both images, and a tap
 * hands that same title to its onClick.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.RectangleShape

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.compose.ui.text.font.FontWeight

import tech.belvizo.semester.app.ui.theme.materialTypography

/**
 * Sample data sets only an icon, so the preview draws the vector image branch.
 */
@Preview
@Composable
fun StatsCardPreview() {
    StatsCard(
        statisticsCard = StatisticsCard(
            title = "Course Units",
            number = 32,
            icon = Icons.Filled.Layers
        )
    )
}

@Composable
fun StatsCard(
    modifier: Modifier = Modifier,
    statisticsCard: StatisticsCard
) {
    // Modifier order matters here. Clickable comes before clip, so the touch area and ripple are
    // not cut to the rounded corners. Clip precedes background, so the RectangleShape fill still
    // ends up rounded. Padding comes last, which insets the text and images from the tinted edge.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clickable {
                // The callback receives only the title, so any handler that must tell cards apart
                // has to do it by title text.
                statisticsCard.onClick(statisticsCard.title)
            }
            .clip(RoundedCornerShape(16.dp))
            .background(color = MaterialTheme.colorScheme.tertiaryContainer, shape = RectangleShape)
            .padding(16.dp)
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                text = statisticsCard.title,
                style = materialTypography.titleSmall
            )
            Text(
                text = statisticsCard.number.toString(),
                fontWeight = FontWeight.Bold,
                style = materialTypography.displaySmall
            )
        }

        // Optional image shown in the bottom-end corner of the card
        statisticsCard.icon?.let { imageVector ->
            Image(
                painter = rememberVectorPainter(
                    image = imageVector
                ),
                contentDescription = statisticsCard.title,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.BottomEnd)
            )
        }

        // This is drawn independently of the icon branch at the same size and position, so a card
        // that sets both shows the painter on top of the vector icon.
        statisticsCard.painter?.let { painter ->
            Image(
                painter = painter,
                contentDescription = statisticsCard.title,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}
