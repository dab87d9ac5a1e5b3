package tech.belvizo.semester.app.ui.components.app_scaffold

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.Toolbar
import tech.belvizo.semester.course.data.models.Course

/**
 * What the app-wide top bar shows. Hidden by default: the screens draw their own bars.
 */
data class AppBarState(
    val isVisible: Boolean = false,
    val title: String = "",
)

/**
 * Without a title of its own the bar names the user's course, by nickname when it has one.
 */
@Composable
fun AppScreenScaffoldTopBar(course: Course, appBarState: AppBarState, navController: NavController) {
    AnimatedVisibility(visible = appBarState.isVisible) {
        Toolbar(
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            },
            title = appBarState.title.ifEmpty { course.nickname.ifEmpty { course.title } },
            actions = {}
        )
    }
}
