/*
 * Renders the dashboard header: a 56dp row that greets the user by first name and, when the view
 * model holds any document requests, a looping bell animation with a count badge that opens the
 * notifications page. Both values come from vm.uiState collected as Compose state, so each new
 * emission recomposes the greeting and the badge together. Notifications are requested once when
 * the bar enters composition, and the bell appears only once that state has document requests.
 */
package tech.belvizo.semester.dashboard.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.navigation.NotificationsPageRoute
import tech.belvizo.semester.dashboard.DashBoardViewModel

@Composable
fun DashboardTopBar(
    vm: DashBoardViewModel,
    navController: NavHostController
) {

    // The flow is read as Compose state, so user and documentRequests below are re-read on every
    // recomposition rather than captured once.
    val uiState by vm.uiState.collectAsState()
    val user = uiState.user
    val documentRequests = uiState.documentRequests

    // Keyed on Unit, so getNotifications runs once each time the bar enters composition, not on
    // each recomposition; leaving the screen and coming back starts it again.
    LaunchedEffect(Unit) {
        vm.getNotifications()
    }

    // SpaceBetween keeps the greeting at the start and the bell at the end; when the bell is
    // hidden only the greeting remains.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp))
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = "Hello ${user.firstName}",
            fontSize = 18.sp,
            fontWeight = FontWeight.Light,
            maxLines = 1,
        )
        // Only an enter transition is passed, so hiding the bell uses the default exit.
        AnimatedVisibility(
            documentRequests.isNotEmpty(),
            enter = fadeIn()
        ) {
            // The clip comes before background and clickable, so both the tint and the touch area
            // follow the circle.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
                    .clickable {
                        navController.navigate(NotificationsPageRoute.route)
                    }
            ) {
                LottieView(
                    modifier = Modifier.size(48.dp),
                    url = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/Assets%2Flottie%2Fbell.json?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    iterations = Int.MAX_VALUE,
                    speed = .3f
                )
                // The badge is pinned to the top-end corner, inset 12dp, and kept at a fixed 12dp
                // size, so its text must fit inside it.
                Badge(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(12.dp)
                        .align(Alignment.TopEnd)
                ) {
                    Text(
                        text = documentRequests.size
                            .toString(),
                        fontSize = 8.sp,
                    )
                }
            }
        }
    }


}

/**
 * The preview gets its view model through Hilt and a fresh nav controller, so it renders with
 * whatever state that view model starts with.
 */
@Preview
@Composable
private fun HeaderPrev() {
    DashboardTopBar(
        hiltViewModel(),
        rememberNavController()
    )
}
