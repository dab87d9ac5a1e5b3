/*
 * Draws the chat screen's top bar as one row: a left button that pops the back stack, the session
 * title, and a trailing group of action icons. Both this composable and ToolbarIcons collect the
 * view model's chatState on their own, so each recomposes when the state changes. The delete icon
 * shows only while the session is non-empty and has messages, and tapping it calls startSession
 * from a coroutine. The history icon pushes the chats list route.
 */
package tech.belvizo.semester.chat.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.navigation.ChatsListPageRoute
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.chat.isNotEmpty
import tech.belvizo.semester.chat.ui.ChatScreenViewModel

@Composable
fun ChatScreenToolbar(
    vm: ChatScreenViewModel,
    navController: NavController
) {
    val chatState by vm.chatState.collectAsState()
    // The 0.7 alpha fades everything in the row, icons and title included, on top of a background
    // colour that is already at 0.2 alpha.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(0.7f)
            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.2f))
            .padding(
                start = 4.dp,
                end = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Pops the current destination through navigateBack, although the icon drawn is the menu
        // glyph.
        IconButton(
            onClick = {
                navigateBack(navController)
            }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_menu_24dp),
                contentDescription = "Menu",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        // An empty session title is swapped for a fixed label, so an untitled session (title "")
        // still shows text in the bar.
        val chatTitle = chatState.chatSession.title.ifEmpty { "Semester AI" }
        // weight(1f) gives the title whatever width the two button groups leave. basicMarquee
        // scrolls the title when it is longer than that width.
        Text(
            text = chatTitle,
            modifier = Modifier
                .padding(start = 16.dp)
                .basicMarquee()
                .weight(1f),
            style = materialTypography.titleMedium
        )

        ToolbarIcons(
            vm = vm,
            navController = navController
        )
    }
}

@Composable
private fun ToolbarIcons(
    vm: ChatScreenViewModel,
    navController: NavController
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val chatState by vm.chatState.collectAsState()
        // The scope is tied to this composition, so a coroutine started by a click is cancelled if
        // the toolbar leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        val session = chatState.chatSession
        val messages = chatState.messages

        // Both checks must pass. A non-empty session with no messages yet keeps the delete button
        // hidden, and so does an empty session.
        val isVisible = session.isNotEmpty && messages.isNotEmpty()
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn() + expandHorizontally(),
            exit = fadeOut() + shrinkHorizontally()
        ) {
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        // Runs inside a coroutine launched in the remembered scope rather than
                        // directly in the click lambda.
                        vm.startSession()
                    }
                }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_clear_small_24dp),
                    contentDescription = "Delete",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        IconButton(
            onClick = {
                openChatsList(navController)
            }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_history_24dp),
                contentDescription = "History",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

private fun openChatsList(navController: NavController) {
    // Pushes the chats list destination onto the back stack by its route string.
    navController.navigate(ChatsListPageRoute.route)
}

private fun navigateBack(navController: NavController) {
    // Any result from popBackStack, such as false when nothing can be popped, is ignored.
    navController.popBackStack()
}
