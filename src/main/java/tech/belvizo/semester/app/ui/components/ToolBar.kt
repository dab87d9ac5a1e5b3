package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * Top bar with a navigation icon, a one-line title and the actions at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    navigationIcon: @Composable () -> Unit,
    title: String,
    actions: @Composable () -> Unit,
) {
    TopAppBar(
        title = { ToolbarTitle(title) },
        navigationIcon = navigationIcon,
        actions = { actions() },
    )
}

/**
 * Same bar over a gradient from the background to transparent, so content scrolling under it
 * fades out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GradientToolbar(
    navigationIcon: @Composable () -> Unit,
    title: String,
    actions: @Composable () -> Unit,
) {
    TopAppBar(
        title = { ToolbarTitle(title) },
        modifier = Modifier.background(
            Brush.verticalGradient(
                listOf(
                    MaterialTheme.colorScheme.background,
                    MaterialTheme.colorScheme.background.copy(alpha = 0.8f),
                    Color.Transparent
                )
            )
        ),
        navigationIcon = navigationIcon,
        actions = { actions() },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * Same bar with no container colour, so whatever lies behind it shows through.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransparentToolbar(
    navigationIcon: @Composable () -> Unit,
    title: String,
    actions: @Composable () -> Unit,
) {
    TopAppBar(
        title = { ToolbarTitle(title) },
        navigationIcon = navigationIcon,
        actions = { actions() },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

@Composable
private fun ToolbarTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.displayMedium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
