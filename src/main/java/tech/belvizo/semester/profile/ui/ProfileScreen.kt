/*
 * Builds the profile tab in Jetpack Compose. ProfileScreen collects ProfileViewModel's uiState and
 * stacks a header, an optional premium banner, the wallet, streak statistics, account actions, a
 * "More" action list and an app version footer in one scrolling column. Data flows down from the
 * view model (uiState, isDarkMode) and from LocalUser for the statistics. User input flows back up
 * through view model calls, AppEventHandler events or lambdas. The only screen-local state is
 * selectedItem: OtherProfileActions sets it, and ProfileActionsBottomSheet shows that item until
 * dismissal resets it to null.
 */
package tech.belvizo.semester.profile.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import dev.jeziellago.compose.markdowntext.MarkdownText
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.SubscriptionUiEvent
import tech.belvizo.semester.app.ui.components.AnimatedTextSwitcher
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.components.StatisticsCardProfile
import tech.belvizo.semester.app.ui.components.ThemeSwitch
import tech.belvizo.semester.app.ui.theme.lightOrange
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.data.models.LocalUser
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.profile.ui.components.ActionItemBottomSheet
import tech.belvizo.semester.profile.ui.components.ActionItemView
import tech.belvizo.semester.profile.ui.components.ProfileInfoHeader
import tech.belvizo.semester.profile.ui.components.WalletSection
import tech.belvizo.semester.utils.Constants
import tech.belvizo.semester.utils.getStreak
import tech.belvizo.semester.utils.timeAgo
import tech.belvizo.semester.utils.toast

@Composable
fun DisplayVersion() {

    // Footer with the logo and app name side by side, and a version line centered below them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.semester_logo),
                contentDescription = "Semester Icon",
                modifier = Modifier.size(48.dp)
            )
            Text(
                text = stringResource(R.string.app_name).uppercase(),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Text(
            text = "Version: 3.3.3",
            fontWeight = FontWeight.Medium
        )

    }
}

@Composable
fun GetPremiumUi(modifier: Modifier = Modifier) {
    // Captured once per composition so the layout callback below can convert pixel sizes to dp
    // without reading a CompositionLocal inside the callback.
    val density = LocalDensity.current
    val premiumFeatures = Constants.PREMIUM_FEATURES
    var index by remember {
        mutableIntStateOf(0)
    }

    var isDark = isSystemInDarkTheme()
    // Dark theme dims the underline and the feature text to 60% alpha, while the light theme keeps
    // them fully opaque; the banner background is 60% black either way.
    val backgroundAlpha = if (isDark) 0.6f else 1f


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(
                color = Color.Black.copy(alpha = 0.6f),
                shape = shapes.medium
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the text column take all the width left after the Subscribe button and the
        // 8.dp spacer are measured, so long feature text wraps instead of pushing the button off
        // screen.
        Column(modifier = Modifier.weight(1f)) {
            // Width of the "Get Premium" label, used to size the underline below it
            var textWidth by remember {
                mutableStateOf(0.dp)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column {
                    Text(
                        text = "Get Premium",
                        modifier = Modifier.onGloballyPositioned {
                            // Runs after layout, so the first frame draws a zero-width divider;
                            // writing the state triggers a recomposition with the measured width,
                            // e.g. 300 px at density 2.0 becomes 150.dp.
                            textWidth = with(density) { it.size.width.toDp() }
                        },
                        color = lightOrange,
                        style = MaterialTheme.typography.titleLarge
                    )
                    HorizontalDivider(
                        modifier = Modifier.width(textWidth),
                        color = lightOrange.copy(alpha = backgroundAlpha)
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Shows the PREMIUM_FEATURES entry at the current index, styled with the dimmed orange
            // defined above.
            AnimatedTextSwitcher(
                premiumFeatures[index],
                LocalTextStyle.current.copy(color = lightOrange.copy(alpha = backgroundAlpha))
            )
        }
        Spacer(modifier = Modifier.width(8.dp))

        // The tap does not navigate here; it calls completeEvent and then queues
        // SubscriptionUiEvent on AppEventHandler, in that order, and whatever listens to that
        // handler reacts.
        Button(
            onClick = {
                AppEventHandler.completeEvent()
                AppEventHandler.addEvent(SubscriptionUiEvent)
            },
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(containerColor = lightOrange)
        ) {
            Text(text = "Subscribe")
        }
    }
}


@Composable
private fun MainProfileActions(navController: NavController, model: ProfileViewModel) {
    // The switch reflects the view model's flow and not a local flag, so it only flips once
    // setDarkMode leads isDarkMode to emit the new value.
    val isDark by model.isDarkMode.collectAsState()
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {


        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.profile_title_account),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f),
                fontSize = 14.sp
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Dark Mode",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.size(8.dp))
                ThemeSwitch(isDark) {
                    // Sends the negation of the last collected value, so each tap requests the
                    // opposite of what is currently shown.
                    model.setDarkMode(!isDark)
                }
            }

        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each action gets a divider above and below, so two adjacent actions have a double
            // divider between them.
            newProfileActions(navController, model).forEach { profileAction ->
                HorizontalDivider(thickness = 0.2.dp)
                ProfileActionsRow(profileAction)
                HorizontalDivider(thickness = 0.2.dp)

            }


        }
    }
}

@Preview
@Composable
fun OtherActionsPreview() {
    // Renders only the "More" section, with a no-op bottom sheet callback.
    val navController = rememberNavController()
    val model = hiltViewModel<ProfileViewModel>()
    OtherProfileActions(navController, model, openBottomSheet = {})

}

@Composable
private fun OtherProfileActions(
    navController: NavController,
    model: ProfileViewModel,
    openBottomSheet: (ActionItem) -> Unit
) {
    val context = LocalContext.current
    // The spacer and the label are emitted into the caller's layout, not a wrapper, so in
    // ProfileScreen they also get its 16.dp item spacing.
    Spacer(modifier = Modifier.height(16.dp))
    Text("More", modifier = Modifier.padding(horizontal = 24.dp))
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp)
    ) {
        // Availability is checked at click time: available items are passed up to open a bottom
        // sheet, and all others only show a "COMING SOON" toast.
        otherActions(navController, model, onClick = { actionItem ->
            if (actionItem.available) {
                openBottomSheet(actionItem)
            } else {
                context.toast("COMING SOON")
            }
        }).forEach {
            ActionItemView(item = it)

        }


    }
}


@Composable
private fun ProfileActionsBottomSheet(item: ActionItem?, onDismiss: () -> Unit) {
    // A null item means no sheet is open, so nothing is composed and the sheet leaves the UI as
    // soon as the caller clears its state.
    if (item != null) {
        ActionItemBottomSheet(item, onDismiss)
    }
}


@Composable
fun ProfileScreen(
    navController: NavController,
    model: ProfileViewModel = hiltViewModel()
) {

    val scrollState = rememberScrollState()

    // Holds the action whose bottom sheet is open; null means closed. It survives recomposition
    // but not process death, because it uses remember and not rememberSaveable.
    var selectedItem by remember {
        mutableStateOf<ActionItem?>(null)
    }

    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current


    // Keyed on the message value, so the effect restarts only when the message changes; the same
    // message set twice in a row shows one toast, and a change back to null shows none.
    LaunchedEffect(uiState.message) {
        if (uiState.message != null) {
            context.toast(uiState.message.toString())
        }
    }
    // Same pattern for errors, but the toast is built directly with Toast.makeText and a short
    // duration.
    LaunchedEffect(uiState.error) {
        if (uiState.error != null) {
            Toast.makeText(context, uiState.error, Toast.LENGTH_SHORT).show()
        }
    }



    // Sections appear top to bottom in the order called below, with 16.dp between each child; the
    // whole column scrolls as one.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {


//        Header
        ProfileInfoHeader(navController, model)


        // The premium banner is shown only while isNotSubscribed() holds for the current user in
        // uiState.
        if (uiState.user.isNotSubscribed()) {
            GetPremiumUi()
        }

        WalletSection(model, navController)

        StreakRibbon()


        MainProfileActions(navController, model)

        // The trailing lambda stores the tapped item, which opens the sheet composed after this
        // column.
        OtherProfileActions(navController, model) { selectedItem = it }

        DisplayVersion()


    }
    // Placed after the scrolling column so the sheet is not part of the scroll content; onDismiss
    // clears the selection, which closes the sheet.
    ProfileActionsBottomSheet(selectedItem) {
        selectedItem = null
    }

}

@Composable
fun ProfileScreenFeatureShowCase() {
    // Intro panel: an animation, a headline and a markdown bullet list, all centered horizontally.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        LottieView(
            Modifier
                .size(200.dp)
                .padding(top = 10.dp),
            LottieCompositionSpec.RawRes(R.raw.profile_showcase_lottie)
        )
        // The text uses onTertiary colors, so it reads best on a tertiary-colored surface.
        Text(
            text = "Your profile is right here",
            color = MaterialTheme.colorScheme.onTertiary,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each line starting with " - " is rendered as a markdown bullet; the final line continues
        // the list text.
        MarkdownText(
            markdown = " - View and Edit your profile \n" +
                    " - Request for new features \n" +
                    " - Provide feedback and report errors, \n" +
                    " - Manage Various App settings \n" +
                    " and many more on this page",
            style = LocalTextStyle.current.copy(
                color = MaterialTheme.colorScheme.onTertiary,
                fontSize = 14.sp,
                lineHeight = 24.sp
            )
        )


    }
}


@Preview
@Composable
fun ProfileScreenPreview() {
    // Previews the full screen with a nav controller created by rememberNavController.
    val navController = rememberNavController()
    val model = hiltViewModel<ProfileViewModel>()
    ProfileScreen(navController, model)
}

@Composable
private fun StreakRibbon() {
    // The user comes from the LocalUser CompositionLocal, not from the view model, so this section
    // depends on a user being provided higher up the tree.
    val user = LocalUser.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),

        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                stringResource(R.string.profile_title_statistics),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f),
                fontSize = 14.sp
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // getStreak derives the day streak from the list of app visits; the second card simply
            // counts that list, so an empty list shows 0 total visits.
            val streak = getStreak(user.appVisits)
            StatisticsCardProfile(streak, "Day streak") {
                Text("\uD83D\uDD25")
            }
            StatisticsCardProfile(user.appVisits.size, "Total app visits") {
                Text("\uD83D\uDC41")
            }
        }
        // The join date is shown relative to now through timeAgo, such as "Joined " followed by
        // its result.
        Text("Joined ${user.dateJoined.timeAgo()}", modifier = Modifier, fontSize = 12.sp)
    }


}


@Preview
@Composable
fun StreakRibbonPreview() {
    // Previews the statistics section alone, reading whatever LocalUser resolves to in preview.
    StreakRibbon()

}
