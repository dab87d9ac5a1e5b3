/*
 * Renders a course unit's detail section: a row of four icon stats, the description, a sideways
 * grid of skill chips and a markdown bullet list of use cases. CourseInfoContentPreview calls
 * CourseUnitInfoContent with a fixed rating. CourseUnitInfoContent reads tier, creditUnits,
 * enrollments, description, skills and useCases from the CourseUnit and hands the skill grid to
 * the private addSkillItems extension. No state is kept, so each recomposition rebuilds everything
 * from the values passed in.
 */
package tech.belvizo.semester.course_unit.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Grade
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.Numbers
import androidx.compose.material.icons.rounded.Star
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.components.BackgroundIconTextRow
import tech.belvizo.semester.app.ui.components.ExpandableText
import tech.belvizo.semester.app.ui.components.IconText
import dev.jeziellago.compose.markdowntext.MarkdownText
import tech.belvizo.semester.course_unit.data.models.CourseUnit

@Composable
fun CourseInfoContentPreview(course: CourseUnit) {
    // The rating is fixed at 20 here, so the star stat always reads " 20" whatever course is
    // passed.
    CourseUnitInfoContent(course, 20)
}

@Composable
fun CourseUnitInfoContent(courseUnit: CourseUnit, rating: Int) {
    Column(
        Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // onEach emits one BackgroundIconTextRow per IconText, and SpaceBetween puts the first
            // and last at the row's edges. The last stat is the size of the enrollments list, so 3
            // enrollments shows " 3".
            listOf(
                IconText(Icons.Rounded.Grade, courseUnit.tier, 18, 16),
                IconText(Icons.Rounded.Numbers, " ${courseUnit.creditUnits} CUs", 18, 16),
                IconText(Icons.Rounded.Star, " $rating", 18, 16),
                IconText(Icons.Rounded.Groups, " ${courseUnit.enrollments.size}", 18, 16),
            ).onEach {
                BackgroundIconTextRow(
                    text = it,
                    alpha = 0.3f
                )
            }
        }
        Spacer(Modifier.padding(4.dp))
        Spacer(modifier = Modifier.height(16.dp))
        ExpandableText(text = courseUnit.description)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "Expertize you can obtain from this course unit",
            Modifier.alpha(0.7f),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // In a horizontal grid, Fixed(3) means three rows that split the 180.dp height evenly,
        // about 60.dp each, and the items run across in columns.
        LazyHorizontalStaggeredGrid(
            StaggeredGridCells.Fixed(3),
            Modifier.alpha(0.7f).height(180.dp)
        ) {
            addSkillItems(courseUnit)
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "Possible Benefits of studying this course unit",
            Modifier.alpha(0.7f),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Each use case is prefixed with "- " and joined by newlines so MarkdownText shows a
        // bullet list. For example, ["A", "B"] becomes "- A\n- B".
        MarkdownText(
            courseUnit.useCases.joinToString("\n") { "- $it" }
        )
        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Adds one FilterChip per skill string. The chips are never selected and onClick does nothing. No
 * key is given, so duplicate skills show as separate chips.
 */
private fun LazyStaggeredGridScope.addSkillItems(course: CourseUnit) {
    val skills = course.skills
    items(skills) { skill ->

        FilterChip(
            selected = false,
            onClick = {},
            label = {
                Text(skill)
            },
            modifier = Modifier.padding(8.dp)
        )
    }
}
