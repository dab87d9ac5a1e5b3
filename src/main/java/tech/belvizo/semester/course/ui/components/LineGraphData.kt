/*
 * Holds the inputs for a line graph, with sample defaults: seven weekday labels, seven y values
 * and a style built from the app's graph colours and a vertical gradient brush.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.ui.graphics.Brush
import graphcolors.Colors
import graphcolors.GraphGradientEndColor
import graphcolors.GraphGradientStartColor
import graphcolors.GraphHighlightColor
import graphcolors.GraphLineColor
import graphdata.AxisData
import graphstyle.LineGraphStyle
import graphstyle.VerticalFieldModifier
import graphstyle.Visibility

/**
 * The x labels and y values pair up by position. With the defaults, "Sun" maps to 200, "Wed" to
 * 450 and "Sat" to 50, so custom lists should keep the same length.
 */
data class LineGraphData(
    val xAxisData: List<AxisData> = listOf(
        "Sun",
        "Mon",
        "Tues",
        "Wed",
        "Thur",
        "Fri",
        "Sat"
    ).map { AxisData.Label(it) },
    val yAxisData: List<Number> = listOf(200, 40, 60, 450, 700, 30, 50),
    val style: LineGraphStyle = LineGraphStyle(
        visibility = Visibility(true, true, true, true, 4),
        colors = Colors(
            GraphLineColor,
            GraphLineColor,
            GraphHighlightColor,
            Brush.verticalGradient(listOf(GraphGradientStartColor, GraphGradientEndColor))
        ),
        verticalFieldModifier = VerticalFieldModifier.Default
    )
)
