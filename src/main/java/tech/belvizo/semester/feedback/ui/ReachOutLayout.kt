/*
 * Builds the "get in touch" entry for the help area: a prompt and a button that open a modal
 * bottom sheet listing five help topics. Tapping a topic closes the sheet and navigates to the
 * help page with that topic's title put into the route. ReachOutSection owns the flag that shows
 * the sheet. ReachOutBottomSheet passes its dismiss callback down to ReachOutLayout as the row
 * click handler, so both a swipe-away and a topic tap reset that one flag.
 */
package tech.belvizo.semester.feedback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Functions
import androidx.compose.material.icons.filled.PeopleOutline
import androidx.compose.material.icons.filled.SecurityUpdateWarning
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.IconTextRow
import tech.belvizo.semester.app.ui.navigation.HelpPageRoute
import tech.belvizo.semester.core.data.models.LocalUser

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReachOutSection(
    modifier: Modifier = Modifier,
    navController: NavController,
) {
    // Plain remember keeps the flag only while this section stays in composition, so a
    // configuration change recreates it as false and the sheet closes.
    var showBottomSheet by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
    ) {
        Text(
            text = "For any requests concerning the app, please reach out and the team will get back to you as soon as possible",
            modifier = Modifier.padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
        )
        Button(
            onClick = { showBottomSheet = true },
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = "Get in Touch",
                textAlign = TextAlign.Center,
            )
        }
    }

    // The sheet is shown just by being composed, so clearing the flag through onDismiss is what
    // removes it.
    if (showBottomSheet) {
        ReachOutBottomSheet(
            navController = navController,
            onDismiss = { showBottomSheet = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReachOutBottomSheet(navController: NavController, onDismiss: () -> Unit) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = bottomSheetState,
    ) {
        // Row taps call the same onDismiss, so picking a topic clears the parent's flag just as a
        // swipe or outside tap does.
        ReachOutLayout(
            navController = navController,
            onAnyClicked = { onDismiss() }
        )
    }
}

/**
 * Both parameters have defaults, so it can be called with no arguments; it then navigates with a
 * controller remembered here, and the click callback does nothing.
 */
@Composable
fun ReachOutLayout(
    navController: NavController = rememberNavController(),
    onAnyClicked: () -> Unit = {}
) {
    // The greeting's first name comes from the user supplied through this composition local by an
    // ancestor.
    val user = LocalUser.current
    val iconSize = 22
    val textSize = 16
    // The list order is the display order, and each title is both the row label and the value
    // placed into the route.
    val iconTexts = listOf(
        IconText(
            vector = Icons.Filled.Feedback,
            text = HelpDestination.GeneralFeedback.title,
            iconSize = iconSize,
            textSize = textSize
        ),
        IconText(
            vector = Icons.Filled.BugReport,
            text = HelpDestination.ReportProblem.title,
            iconSize = iconSize,
            textSize = textSize
        ),
        IconText(
            vector = Icons.Filled.Functions,
            text = HelpDestination.FeatureRequest.title,
            iconSize = iconSize,
            textSize = textSize
        ),
        IconText(
            vector = Icons.Filled.PeopleOutline,
            text = HelpDestination.Collaborate.title,
            iconSize = iconSize,
            textSize = textSize
        ),
        IconText(
            vector = Icons.Filled.SecurityUpdateWarning,
            text = HelpDestination.WrongInfo.title,
            iconSize = iconSize,
            textSize = textSize
        )
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "👋 Hey ${user.firstName},",
            style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Light)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "We are constantly trying our best to improve the app for you and we are here to serve you. " +
                    "If you have any issues, or you have something you really want, just feel free to ask. Soo Whats up?",
            style = MaterialTheme.typography.titleSmall
        )

        Spacer(modifier = Modifier.height(32.dp))

        LazyColumn {
            // Modifier order matters here: clickable comes first, so the whole row, padding
            // included, takes taps; the background is applied before padding, so the colour fills
            // the padded area; the clip comes after padding, so it shapes only the inner content,
            // not the coloured box.
            items(iconTexts) { item ->
                IconTextRow(
                    modifier = Modifier
                        .clickable {
                            // Dismiss runs before navigate, so the sheet's flag is already cleared
                            // when the help page is pushed.
                            onAnyClicked.invoke()
                            // The literal {action} placeholder is replaced with the raw title; for
                            // example, a route of help/{action} and a title of Bug becomes
                            // help/Bug.
                            navController.navigate(
                                HelpPageRoute.route.replace("{action}", item.text)
                            )
                        }
                        .fillMaxWidth()
                        .background(
                            color = MaterialTheme.colorScheme.tertiaryContainer,
                            shape = RectangleShape
                        )
                        .padding(16.dp)
                        .clip(RoundedCornerShape(6)),
                    text = item
                )
                // The spacer sits inside each item, so a 16dp gap also follows the last row.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
