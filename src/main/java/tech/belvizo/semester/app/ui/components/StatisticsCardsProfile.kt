/*
 * Shows one statistic as a bordered card that places a graphic beside a number and its label. A
 * preview row fills two such cards from the current user. The preview reads LocalUser.current and
 * passes the size of appVisits as the count.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import tech.belvizo.semester.core.data.models.LocalUser

@Composable
fun StatisticsCardPreview() {
    // The user is read from LocalUser.current during composition, and both cards below show the
    // same count, label and graphic.
    val user = LocalUser.current
    // SpaceBetween pushes the two fixed-width cards to the outer edges of the padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        StatisticsCardProfile(
            user.appVisits.size,
            "Total app visits",
            { Text("\uD83D\uDC41") }
        )
        StatisticsCardProfile(
            user.appVisits.size,
            "Total app visits",
            { Text("\uD83D\uDC41") }
        )

    }
}

@Composable
fun StatisticsCardProfile(
    stat: Int,
    label: String,
    graphic:@Composable () -> Unit
) {
    // The width is fixed at 150 dp whatever the content, so long labels wrap inside the card; the
    // transparent container lets the background show through, leaving only the thin half-opacity
    // border visible.
    Card(
        modifier = Modifier.width(150.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        border = BorderStroke(
            width = 0.1.dp,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        )
    ) {
        // The graphic column sits on the left and the text column on the right, 4 dp apart and
        // aligned to the top.
        Row(
            modifier = Modifier
                .padding(top = 6.dp, bottom = 8.dp)
                .padding(horizontal = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                graphic()
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The count is printed through plain string templating, so no grouping
                    // separators are added: 1234 shows as 1234.
                    Text(
                        text = "$stat", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleMedium,
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = label, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
