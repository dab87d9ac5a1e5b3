/*
 * Renders four course statistics as cards in a two-column grid below a 16dp gap. CourseStatistics
 * builds the StatisticsCard list from its counts and hands each card to StatsCard. The preview
 * feeds it sample numbers.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.material.icons.filled.Layers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.Link
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.R

@Composable
fun CourseStatistics(
    joined: Int,
    courseUnits: Int,
    material: Int,
    resources: Int,
    onClick: (String) -> Unit
){
    // List order sets grid order: with two fixed columns, Joined and Course Units fill the first
    // row, and Material and Resources fill the second.
    val cards = arrayListOf<StatisticsCard>()
    // Only the Joined card uses a drawable painter and a no-op click handler, so tapping it does
    // nothing here. The other three pass the caller's onClick through unchanged.
    cards += listOf(
        StatisticsCard(
            title = "Joined",
            number = joined,
            painter = painterResource(R.drawable.enrolled),
            onClick = {}
        ),
        StatisticsCard(
            title = "Course Units",
            number = courseUnits,
            icon = Icons.Filled.Layers,
            onClick = onClick
        ),
        StatisticsCard(
            title = "Material",
            number = material,
            icon = Icons.Filled.Assignment,
            onClick = onClick
        ),
        StatisticsCard(
            title = "Resources",
            number = resources,
            icon = Icons.Filled.Link,
            onClick = onClick
        )
    )

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        Spacer(Modifier.height(16.dp))

        // The fixed 224dp height, minus one 16dp gap between the two rows, leaves 208dp for the
        // cards. Any extra cards would have to scroll inside the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(1f).height(224.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ){
            items(cards) {
                StatsCard(statisticsCard = it)
            }
        }
    }
}

@Composable
@Preview
fun CourseStatisticsPreview(){
    // Uses sample counts and a no-op click handler, so the preview renders without a view model.
    CourseStatistics(
        joined = 5086,
        courseUnits = 5013,
        material = 4579,
        resources = 9794,
        onClick = {}
    )
}
