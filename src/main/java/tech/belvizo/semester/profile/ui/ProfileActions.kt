/*
 * Builds the profile screen's action menus and draws one row for a single action.
 * newProfileActions returns a flat list of ProfileActionItem entries whose handlers navigate
 * through the NavController or sign out through the ProfileViewModel, and ProfileActionsRow
 * renders one of those items. otherActions returns a two-level tree of ActionItem groups with
 * sub-items: some entries navigate or sign out on their own, while the rest pass control back to
 * the caller through the onClick callback it supplies. Both builders only capture the
 * NavController and view model in lambdas, so nothing runs until an item is tapped.
 */
package tech.belvizo.semester.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.outlined.ConnectWithoutContact
import androidx.compose.material.icons.outlined.ContactPhone
import androidx.compose.material.icons.outlined.ContactSupport
import androidx.compose.material.icons.outlined.Contacts
import androidx.compose.material.icons.outlined.FeaturedPlayList
import androidx.compose.material.icons.outlined.FileCopy
import androidx.compose.material.icons.outlined.Filter1
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LiveHelp
import androidx.compose.material.icons.outlined.Quiz
import androidx.compose.material.icons.outlined.Report
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.TextSnippet
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.navigation.ChatsListPageRoute
import tech.belvizo.semester.app.ui.navigation.GeneralFeedbackRoute
import tech.belvizo.semester.app.ui.navigation.OnBoardingRoute
import tech.belvizo.semester.app.ui.navigation.ReportProblemRoute
import tech.belvizo.semester.app.ui.navigation.SignInOrCreateAccount
import tech.belvizo.semester.feedback.ui.HelpDestination

/**
 * Holds plain title strings only, with no icon, route or click handler attached to any of them.
 */
val proposed = listOf(
    "Settings",
    "Remove Ads",
    "Redeem gifts",
    "Ask a question",
    "FAQs",
    "Join Beta program",
    "request a feature",
    "requested features",
    "Storage settings",
    "notifications and sounds",
    "saved Items",
    "recent Activity",
    "About App",
    "Help",
    "Contribute",
    "Log Out",
    "Privacy",
)


/**
 * Renders one tappable action row for a ProfileActionItem; tapping anywhere in the full-width row
 * calls item.onClick with the item itself, so one handler shared by several items could tell which
 * was tapped.
 */
@Composable
fun ProfileActionsRow(item: ProfileActionItem) {
    // Stacks the clickable row above its separator so the two always appear together.
    Column {
        // The clip comes after clickable in the modifier chain, so it shapes the padding and
        // content drawn after it but not the click feedback.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = { item.onClick(item) })
                .clip(RoundedCornerShape(16.dp))
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is loaded with painterResource, so iconID must be a drawable resource id;
            // the title doubles as the icon's accessibility description.
            Icon(
                painter = painterResource(id = item.iconID),
                contentDescription = item.title,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onTertiaryContainer
            )
            // The 12dp row padding, 20dp icon and 8dp gap place the title 40dp from the row's
            // start edge.
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the title column all the width left after the icons and gap, which
            // keeps the chevron pinned to the trailing edge whatever the title length.
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier.weight(1f)
            ) {
                // No line limit is set, so a long title wraps onto more lines and makes the row
                // taller instead of being cut off.
                Text(
                    text = item.title,
                    modifier = Modifier.wrapContentWidth(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // The trailing chevron is decorative, with a fixed 28dp size and the same description
            // on every row.
            Icon(
                Icons.Default.KeyboardArrowRight,
                "Select",
                modifier = Modifier.size(28.dp)
            )
        }
        // Separator line under the row, indented past the leading icon
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(start = 44.dp, top = 40.dp)
                .background(MaterialTheme.colorScheme.outlineVariant, RectangleShape)
        )
    }
}

/**
 * Builds the four profile actions; each handler ignores the item it receives and acts only through
 * the captured navController or vm. Log Out calls vm.signOut() first and only then navigates to
 * the sign-in route.
 */
fun newProfileActions(
    navController: NavController,
    vm: ProfileViewModel
): List<ProfileActionItem> {
    // The order of this list is the order the caller receives the actions in.
    return listOf(
        ProfileActionItem(
            iconID = R.drawable.chat_1,
            title = "Previous AI Chats",
            onClick = {
                navController.navigate(ChatsListPageRoute.route)
            }
        ),
        ProfileActionItem(
            iconID = R.drawable.exclamation_24,
            title = "Report a problem!",
            onClick = {
                navController.navigate(ReportProblemRoute.route)
            }
        ),

        ProfileActionItem(
            iconID = R.drawable.on_demand,
            title = "On-boarding",
            onClick = {
                navController.navigate(OnBoardingRoute.route)
            }
        ),
        ProfileActionItem(
            iconID = R.drawable.logout_24,
            title = "Log Out",
            onClick = {
                vm.signOut()
                navController.navigate(SignInOrCreateAccount.route)
            }
        )
    )
}



/**
 * Builds the grouped menu tree; "Get help", "Inquiries" and "About App" each carry the caller's
 * onClick, so tapping a group hands that group item, with its subItems, back to the caller. Under
 * "Get help" both sub-items navigate directly to their routes, while every sub-item of "Inquiries"
 * and "About App" also forwards to onClick, leaving the caller to act on the item by its title.
 * This Log Out entry signs out without navigating anywhere, unlike the one in newProfileActions.
 */
fun otherActions(navController: NavController, vm: ProfileViewModel, onClick: (ActionItem) -> Unit): List<ActionItem> {
    // Only some entries pass available = true; the others take whatever default ActionItem
    // declares for that parameter.
    return listOf(
        ActionItem(
            vector = Icons.Outlined.ContactPhone,
            title = "Get help",
            available = true,
            onClick = onClick,
            subItems = listOf(
                ActionItem(
                    vector = Icons.Outlined.Report,
                    title = HelpDestination.ReportProblem.title,
                    subItems = emptyList(),
                    available = true,
                    onClick = {
                        navController.navigate(ReportProblemRoute.route)
                    }
                ),
                ActionItem(
                    vector = Icons.Outlined.ConnectWithoutContact,
                    title = HelpDestination.GeneralFeedback.title,
                    subItems = emptyList(),
                    onClick = {
                        navController.navigate(GeneralFeedbackRoute.route)
                    }
                )
            )
        ),

        ActionItem(
            vector = Icons.Outlined.ContactSupport,
            title = "Inquiries",
            onClick = onClick,
            subItems = listOf(
                ActionItem(
                    vector = Icons.Outlined.LiveHelp,
                    title = "Ask a question",
                    onClick = onClick,
                    subItems = emptyList()
                ),
                ActionItem(
                    vector = Icons.Outlined.Quiz,
                    title = "FAQs",
                    onClick = onClick,
                    subItems = emptyList()
                ),
                ActionItem(
                    vector = Icons.Outlined.FeaturedPlayList,
                    title = "Feature Requests",
                    onClick = onClick,
                    subItems = emptyList()
                )
            )
        ),

        ActionItem(
            vector = Icons.Outlined.Info,
            title = "About App",
            onClick = onClick,
            subItems = listOf(
                ActionItem(
                    vector = Icons.Outlined.FileCopy,
                    title = "Third party licences. (look at ms todoApp)",
                    onClick = onClick,
                    subItems = emptyList()
                ),
                ActionItem(
                    vector = Icons.Outlined.Filter1,
                    title = "App Version",
                    onClick = onClick,
                    subItems = emptyList()
                ),
                ActionItem(
                    vector = Icons.Outlined.Contacts,
                    title = "App Developers",
                    onClick = onClick,
                    subItems = emptyList()
                ),
                ActionItem(
                    vector = Icons.Outlined.TextSnippet,
                    title = "Terms of service",
                    onClick = onClick,
                    subItems = emptyList()
                ),
                ActionItem(
                    vector = Icons.Outlined.Security,
                    title = "Privacy policy",
                    onClick = onClick,
                    subItems = emptyList()
                )
            )
        ),
        ActionItem(
            vector = Icons.Filled.Logout,
            title = "Log Out",
            subItems = emptyList(),
            available = true,
            onClick = {
                vm.signOut()
            }
        )
    )
}
