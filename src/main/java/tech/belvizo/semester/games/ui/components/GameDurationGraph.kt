/*
 * Draws a bar chart of question durations, one bar per GameQuestionResult, coloured by whether it
 * passed and by the dark-mode flag, and numbered from 1 underneath. Bar heights and the five
 * y-axis labels come from the same scale, 1.2 times the longest duration, so ticks and bars are
 * measured alike. The y-axis column and every bar column share yGraphHeight, which keeps them on
 * one vertical extent. A centred caption sits below the chart.
 */
package tech.belvizo.semester.games.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import tech.belvizo.semester.LocalDarkMode
import tech.belvizo.semester.app.ui.theme.DarkModeRed
import tech.belvizo.semester.app.ui.theme.LightModeGreen
import tech.belvizo.semester.games.domain.entities.GameQuestionResult
import java.util.Locale

@Composable
fun GameDurationGraph(questionOutComes:List<GameQuestionResult>){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val yGraphHeight = 200.dp
        val isDarkTheme = LocalDarkMode.current
        // maxOf throws on an empty list, so at least one result must be passed in.
        val maxQuestionDuration = questionOutComes.maxOf { it.duration }
        // The 1.2 factor leaves headroom above the tallest bar. A longest duration of 100 gives a
        // scale of 120 and a quarter of 30.
        val quarterMaxDuration = maxQuestionDuration * 1.2f / 4
        val maxGraphDuration = maxQuestionDuration * 1.2f
        // These are five labels at 0, 1, 2, 3 and 4 quarters of the scale, divided by 60 for the
        // minutes caption. A 120 scale gives 0.0, 0.5, 1.0, 1.5 and 2.0. The default locale picks
        // the decimal separator.
        val yAxisLabels = List(5) {
            "%.1f".format(Locale.getDefault(), quarterMaxDuration / 60f * it)
        }
                // The y-axis comes first in the row, and the bars fill whatever width is left.
                Row (
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    GameDurationGraphYAxis(yAxisLabels, yGraphHeight)
                    // Each result gets a column of the full graph height. weight(1f) splits the
                    // remaining width equally, so more questions make narrower bars.
                    questionOutComes.forEachIndexed { index, it ->
                        Column (
                            modifier = Modifier
                                .height(yGraphHeight)
                                .padding(horizontal = 2.dp)
                                .weight(1f),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Bar Graph Section
                            Row {
                                Spacer(modifier = Modifier.weight(1f))
                                // Bottom arrangement in the column keeps the bar rising from the
                                // baseline above its number label.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(it.duration / maxGraphDuration * yGraphHeight)
                                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                                        .background(
                                            if (it.passed) if (isDarkTheme) Color.Green else LightModeGreen else if (isDarkTheme) DarkModeRed else Color.Red
                                        ),
                                )
                                Spacer(modifier = Modifier.weight(1f))
                            }
                            Spacer(
                                modifier = Modifier
                                    .width(4.dp)
                            )
                            // Label section
                            Text(
                                text = "${index + 1}",
                                style = MaterialTheme.typography.bodySmall,
                                )
                        }
                    }
                }
        Spacer(
            modifier = Modifier
                .width(4.dp)
        )
        // Label section
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(0.8f),
            text = "Question Duration in minutes",
            textAlign = TextAlign.Center
        )
    }
}
