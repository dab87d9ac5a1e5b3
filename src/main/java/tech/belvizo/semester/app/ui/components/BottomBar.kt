/*
 * Renders an animated bottom navigation bar that slides into view only on a fixed set of routes
 * and moves between top-level destinations. BottomBar collects the NavHostController's current
 * back stack entry as state and uses its route twice: to decide whether the bar is visible, and to
 * mark which item is selected. Each item animates its icon color, icon size and label from that
 * selection. The profile item is drawn by BottomBarProfile, which shows the user's photo in a
 * circle and changes size, ring and badge according to selection and subscription.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.app.ui.navigation.CourseDetailsPageRoute
import tech.belvizo.semester.app.ui.navigation.CoursePageRoute
import tech.belvizo.semester.app.ui.navigation.DashBoardPageRoute
import tech.belvizo.semester.app.ui.navigation.ProfilePageRoute
import tech.belvizo.semester.app.ui.navigation.UniversitiesRoute
import tech.belvizo.semester.app.ui.theme.lightOrange
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.data.models.isEmpty
import tech.belvizo.semester.core.data.models.isEnrolled
import tech.belvizo.semester.core.data.models.isSubscribed
import tech.belvizo.semester.utils.getImageRequestBuilder

/**
 * The user drives two things: the course-tab redirect and the profile avatar. A non-empty
 * courseNickname replaces the course item's label.
 */
@Composable
fun BottomBar(
    navController: NavHostController,
    user: User,
    courseNickname: String,
    items: List<BottomNavItem> = BOTTOM_NAVIGATION_ITEMS,
) {
    // Starts as null until the back stack flow emits its first entry. Until then the bar counts as
    // visible and no item is selected.
    val currentRoute by navController.currentBackStackEntryFlow.collectAsState(null)
    // These routes come from the default item list, not from the items argument. Together with
    // universities, course details and chat, they are the routes on which the bar is shown.
    val navigationRouters = BOTTOM_NAVIGATION_ITEMS.map { it.destination.route }
    val showUnrelatedBottomBar =
        listOf(UniversitiesRoute.route, CourseDetailsPageRoute.route) + navigationRouters + ChatPageRoute.route

    // A null entry keeps the bar visible. On any route outside the list, the bar slides down by
    // its own full height, because the offset lambda returns the measured height.
    AnimatedVisibility(
        visible = if (currentRoute != null) (currentRoute?.destination?.route in showUnrelatedBottomBar) else true,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
        label = "bottom nav animation",
    ) {
        // Stacks a hairline divider, tinted with the surface color at 1dp elevation, directly
        // above the app bar.
        Column {
            HorizontalDivider(
                thickness = 0.2.dp,
                color = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
            )
            // Zero tonal elevation keeps the bar on the plain background color instead of an
            // elevation tint.
            BottomAppBar(
                modifier = Modifier.height(64.dp),
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = contentColorFor(MaterialTheme.colorScheme.background),
                tonalElevation = 0.dp,
            ) {
                // An item is selected only when its route string equals the current destination's
                // route. With a null entry, every item is unselected.
                items.forEach { bottomNavItem ->
                    val selected = bottomNavItem.destination.route == (currentRoute?.destination?.route)
                    // Animates between the primary color and the surrounding content color each
                    // time selection changes.
                    val themeColor by
                    animateColorAsState(
                        if (selected)
                            MaterialTheme.colorScheme.primary
                        else
                            LocalContentColor.current,
                        label = "color animation",
                    )

                    // The selected icon grows from 24dp to 26dp.
                    val size by animateDpAsState(
                        if (selected)
                            26.dp
                        else
                            24.dp,
                        label = "size animation"
                    )
                    // Selection is never passed to NavigationBarItem. The selected state is shown
                    // only through the animated color, size and label below.
                    NavigationBarItem(
                        selected = false,
                        onClick = {
                            if (bottomNavItem.destination == CoursePageRoute
                                && !user.isEmpty()
                                && !user.isEnrolled()
                            ) {
                                // A user who is non-empty but not enrolled is sent to the
                                // universities route instead of the course page. Popping up to the
                                // dashboard leaves the dashboard as the back target.
                                navController.navigate(UniversitiesRoute.route) {
                                    popUpTo(DashBoardPageRoute.route)
                                }
                            } else {
                                // popUpTo clears entries above the dashboard, so Back from any tab
                                // returns there. launchSingleTop avoids stacking a second copy of
                                // a tab that is already on top.
                                navController.navigate(bottomNavItem.destination.route) {
                                    popUpTo(DashBoardPageRoute.route)
                                    launchSingleTop = true
                                }
                            }
                        },
                        icon = {
                            if (bottomNavItem.destination == ProfilePageRoute) {
                                // The profile tab shows the avatar instead of an icon, so it
                                // ignores the animated color and size computed above.
                                BottomBarProfile(selected, user)
                            } else
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Icon(
                                        painter = painterResource(id = bottomNavItem.icon),
                                        "",
                                        modifier = Modifier.size(size),
                                        tint = themeColor
                                    )

                                    // Only the selected item shows a label. For the course item, a
                                    // non-empty nickname replaces the item name, and long text is
                                    // cut to two lines with an ellipsis.
                                    AnimatedVisibility(visible = selected) {
                                        Text(
                                            if (bottomNavItem.destination == CoursePageRoute && courseNickname.isNotEmpty())
                                                courseNickname
                                            else
                                                bottomNavItem.name, color = themeColor,
                                            fontSize = 12.sp,
                                            textAlign = TextAlign.Center,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 2
                                        )
                                    }
                                }
                        },
                    )
                }
            }
        }
    }
}

@Composable
@Preview(wallpaper = Wallpapers.RED_DOMINATED_EXAMPLE)
fun BottomBarPreview() {
    // Previews the bar with a default User and a sample nickname. In the preview the back stack
    // has not emitted, so the bar shows with no item selected.
    BottomBar(navController = rememberNavController(), User(), "Telecom")
}

/**
 * Sizes, colors and the badge all depend on two flags: subscription and selection.
 */
@Composable
fun BottomBarProfile(selected: Boolean, user: User) {
    // Subscription takes precedence. A subscribed user gets lightOrange whether selected or not,
    // an unsubscribed selected user gets primary, and otherwise the color is transparent.
    val profileColor by animateColorAsState(
        when {
            user.isSubscribed() -> lightOrange
            selected -> MaterialTheme.colorScheme.primary
            else -> Color.Transparent
        },
        label = "",
    )

    // The width is zero only when the user is neither subscribed nor selected.
    val borderWidth by animateDpAsState(if (!user.isSubscribed() && !selected) 0.dp else 1.dp, label = "")

    val size by animateDpAsState(if (user.isSubscribed() || selected) 40.dp else 32.dp, label = "")

    // The ring is applied only when selected. A subscribed user who is not selected therefore gets
    // the 40dp size but no visible ring, despite the orange color and 1dp width.
    val modifier = if (selected) Modifier.border(borderWidth, profileColor, CircleShape) else Modifier

    // Insets the photo inside the ring. Because padding follows size, a selected 40dp avatar draws
    // its image in 34dp.
    val padding by animateDpAsState(if (selected) 3.dp else 0.dp, label = "padding animation")

    Box(modifier = modifier) {
        // Background is applied before clip, so the circular surface fill shows behind the photo
        // while it loads. Clip then crops the photo to the circle.
        Box(
            modifier = Modifier
                .size(size)
                .padding(padding)
                .background(MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp), CircleShape)
                .clip(CircleShape)
        ) {
            // Builds on the shared request builder from getImageRequestBuilder, sets the profile
            // photo as data and crossfades in. The account drawable shows until the load finishes.
            AsyncImage(
                model = getImageRequestBuilder(
                    LocalContext.current
                ).apply {
                    this.data(user.profilePhoto)
                    this.crossfade(true)
                }
                    .build(),
                contentDescription = user.firstName,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.account),
                contentScale = ContentScale.Crop,
            )
        }

        // Subscribed users get a 12dp animated crown badge at the avatar's top-end corner, tilted
        // 35 degrees and played at half speed.
        if (user.isSubscribed()) {
            LottieView(
                modifier = Modifier
                    .size(12.dp)
                    .rotate(35f)
                    .align(Alignment.TopEnd),
                url = "https://firebasestorage.googleapis.com/v0/b/app-bucket.example/o/Assets%2Fshimmering_crown.lottie?alt=media&token=TOKEN_PLACEHOLDER",
                speed = 0.5f,
            )
        }
    }
}
