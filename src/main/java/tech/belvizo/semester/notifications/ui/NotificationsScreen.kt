/*
 * Renders the notifications screen from the view model's uiState: a toolbar whose back button
 * navigates up, then a lazy list of notifications. The state is collected inside the scrolling
 * column, so each new state recomposes the list. Only DocumentUploadNotification entries produce
 * UI, and each one is drawn between two thin dividers.
 */
package tech.belvizo.semester.notifications.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import tech.belvizo.semester.app.ui.components.TransparentToolbar
import tech.belvizo.semester.document.data.models.DocumentUploadNotification
import tech.belvizo.semester.notifications.ui.components.DocumentUploadNotificationItem

@Composable
fun NotificationsScreen(
    navController: NavController,
    model: NotificationsScreenViewModel = hiltViewModel(),
) {
    Column(
        // Bounded height so the nested LazyColumn can be measured inside a scrolling column
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .heightIn(max = 5000.dp)
    ) {
        // Delegating with by makes each read go through the collected State, so every new emission
        // recomposes this column.
        val state by model.uiState.collectAsState()

        TransparentToolbar(
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    // The empty content description gives the back icon no spoken label.
                    Icon(Icons.Default.ArrowBack, contentDescription = "")
                }
            },
            title = "Notifications",
        ) {}

        LazyColumn {
            // With no key passed, items are tracked by position; a notification of any other type
            // matches no branch of the when and draws nothing.
            items(state.notifications) { notification ->
                when (notification) {
                    is DocumentUploadNotification -> {
                        HorizontalDivider(thickness = 0.5.dp)
                        DocumentUploadNotificationItem(notification)
                        HorizontalDivider(thickness = 0.5.dp)
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewNotificationsScreen() {
    // The model parameter is left to its hiltViewModel() default, and a freshly remembered nav
    // controller backs the toolbar's back button.
    NotificationsScreen(
        navController = rememberNavController(),
    )
}
