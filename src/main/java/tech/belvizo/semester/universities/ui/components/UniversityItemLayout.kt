/*
 * Previews a loading placeholder shaped like a university list item. It is an elevated card whose
 * padded column holds a wide shimmering bar. Below the bar is a row with a small shimmering square
 * beside a longer shimmering bar. Each block is a plain Box that gets its size only from its
 * modifiers and then has shimmerEffect applied. Fixed 8dp spacers separate the blocks.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.shimmerEffect

@Composable
@Preview
fun UniversityItemLayoutPreview() {
    ElevatedCard {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Half the card's inner width and 18dp high, so it stands taller than the 12dp blocks
            // of the row below.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f).height(18.dp)
                    .shimmerEffect()
            )
            // In a Column only the height of this 8dp square matters, so it gives an 8dp vertical
            // gap.
            Spacer(modifier = Modifier.size(8.dp))
            Row {
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .shimmerEffect()
                )
                Spacer(modifier = Modifier.size(8.dp))
                // Inside the Row, fillMaxWidth(0.8f) takes 80% of the width left after the 12dp
                // square and the 8dp spacer, not 80% of the whole card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(12.dp)
                        .shimmerEffect()
                )
            }

        }
    }
}
