/*
 * Draws a course unit's title and code centred in a padded column, and places a
 * ToolBarExpandedOverlay over them in the same Box. The column's measured height is scaled, stored
 * in local state and passed both to the overlay and to the caller's onHeightChanged callback.
 * Because the height is Compose state, each new measurement triggers recomposition, so the overlay
 * receives the updated value along with the caller's scroll state.
 */
package tech.belvizo.semester.course_unit.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.course.ui.components.ToolBarExpandedOverlay
import tech.belvizo.semester.course_unit.data.models.CourseUnit

@Composable
fun CourseUnitBannerToolBarSection(
    courseUnit: CourseUnit,
    scrollState: ScrollState,
    onHeightChanged: (Dp) -> Unit = {}
) {
    // Local state to hold the measured toolbar height
    var height by remember { mutableStateOf(80.dp) }
    // This density is needed to convert the pixel height reported by onSizeChanged into Dp.
    val density = LocalDensity.current

    Box(
        modifier = Modifier.padding(start = 16.dp, top = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
                // Whenever the content's size changes, we catch it here:
                .onSizeChanged {
                    // onSizeChanged sits inside padding(16.dp) in the chain, so the reported
                    // height excludes that padding. For example, 100 px at density 2.0 gives
                    // 50.dp, and 50.dp times 1.8 gives 90.dp.
                    height = with(density) { it.height.toDp() } * 1.8f

                    // Notify the parent of the new toolbar height
                    onHeightChanged.invoke(height)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = courseUnit.title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = materialTypography.titleLarge
            )
            Text(
                text = courseUnit.code,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = materialTypography.bodySmall
            )
        }
        // Because it is declared after the Column inside the Box, the overlay is drawn on top of
        // the title and code text.
        ToolBarExpandedOverlay(scrollState, height)
    }
}

@Preview
@Composable
fun ETBPreview(courseUnit: CourseUnit) {
    // The preview passes a scroll position of 0 and relies on the default no-op height callback.
    CourseUnitBannerToolBarSection(
        courseUnit,
        rememberScrollState(0)
    )
}
