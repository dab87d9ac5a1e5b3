/*
 * Renders a course's detail screen as one padded vertical column driven by the state of a
 * CourseViewModel. It collects the view model's uiState, reads the course and its counts from that
 * single snapshot, and lays out an optional statistics card, the description, a chip grid of
 * career options, a markdown bullet list of objectives and a chip grid of skills. Each new uiState
 * emission recomposes the whole column from fresh values.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tech.belvizo.semester.app.ui.components.ExpandableText
import dev.jeziellago.compose.markdowntext.MarkdownText
import tech.belvizo.semester.course.ui.CourseViewModel

@Composable
fun CourseDetailsLayout(model: CourseViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The delegated read subscribes this composable to uiState, and collection pauses while
        // the lifecycle is below started, so changes made in the background show up when the
        // screen resumes.
        val uiState by model.uiState.collectAsStateWithLifecycle()
        val course = uiState.course

        // Statistics card, shown only for courses with enough students, units and notes
        if (course.students.size > 10 && uiState.courseUnits.size > 5 && uiState.notes.size > 5) {
            // All three counts must strictly exceed their limits: 11 students, 6 units and 6 notes
            // show the card, while exactly 10 students hides it whatever the other counts are.
            CourseStatistics(
                course.students.size,
                uiState.courseUnits.size,
                uiState.notes.size,
                0
            ) { }
        }

        // Course Overview
        Spacer(modifier = Modifier.height(16.dp))
        ExpandableText(text = course.description)
        
        Spacer(modifier = Modifier.height(16.dp))
        
        // Career Options Section
        Text(
            text = "Career Options available for this course",
            fontSize = 14.sp,
            modifier = Modifier.alpha(0.7f)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Three fixed rows share the 180dp height, about 60dp each, so chips fill each column top
        // to bottom and the grid scrolls sideways once they overflow.
        LazyHorizontalStaggeredGrid(
            rows = StaggeredGridCells.Fixed(3),
            modifier = Modifier
                .alpha(0.7f)
                .height(180.dp)
        ) {
            // Items carry no key, so chips are tracked by position, and selected is always false,
            // so the chips only display labels.
            items(course.careerOptions) {
                FilterChip(
                    selected = false,
                    onClick = { },
                    label = { Text(it) },
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
        
        Spacer(modifier = Modifier.height(16.dp))
        
        // Program Objectives Section
        Text(
            text = "Program Objectives",
            fontSize = 14.sp,
            modifier = Modifier.alpha(0.7f)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Objectives ["Design", "Test"] become "- Design\n- Test", which renders as a bullet list,
        // and an empty list passes an empty string.
        MarkdownText(course.objectives.joinToString("\n") { "- $it" })
        
        Spacer(modifier = Modifier.height(16.dp))
        
        // Skills Section
        Text(
            text = "Skill sets Attained",
            fontSize = 14.sp,
            modifier = Modifier.alpha(0.7f)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Same three-row layout as the career grid, filled from course.skills.
        LazyHorizontalStaggeredGrid(
            rows = StaggeredGridCells.Fixed(3),
            modifier = Modifier
                .alpha(0.7f)
                .height(180.dp)
        ) {
            items(course.skills) {
                FilterChip(
                    selected = false,
                    onClick = { },
                    label = { Text(it) },
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
        
        // Bottom spacing
        Spacer(modifier = Modifier.height(48.dp))
    }
}
