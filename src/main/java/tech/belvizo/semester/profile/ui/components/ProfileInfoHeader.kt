/*
 * Draws the profile header: a blurred, faded copy of the user's photo forms a 120dp backdrop with
 * a gradient strip over its lower part, and a row on top shows the avatar, name and course
 * details. The user is read from the view model's uiState, so the header redraws whenever that
 * state emits a new user. Subscription status picks the avatar frame and the text colour, while
 * enrollment decides the subtitle text, whether tapping it opens the course page, and whether the
 * year and period line appears. Tapping elsewhere on the row opens the profile editing route.
 */
package tech.belvizo.semester.profile.ui.components

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.navigation.CoursePageRoute
import tech.belvizo.semester.app.ui.navigation.EditProfileRoute
import tech.belvizo.semester.app.ui.theme.lightOrange
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.app.ui.theme.verticalGradient
import tech.belvizo.semester.core.data.models.isEnrolled
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.core.data.models.isSubscribed
import tech.belvizo.semester.profile.ui.ProfileViewModel
import tech.belvizo.semester.utils.getImageRequestBuilder

@Composable
fun ProfileInfoHeader(navController: NavController, vm: ProfileViewModel) {
    // Reading collectAsState().value during composition subscribes this composable, so each new
    // uiState emission recomposes the whole header.
    val user = vm.uiState.collectAsState().value.user
    val context = LocalContext.current
    // Only users for whom isNotSubscribed() is true get the theme's onSurface colour. Every other
    // user gets lightOrange. This one colour is shared by the name, the edit icon and both
    // subtitle lines.
    val textColor = if (user.isNotSubscribed()) MaterialTheme.colorScheme.onSurface else lightOrange
    Box {
        Box {
            // The backdrop is blurred and then drawn at 40% opacity. The platform applies
            // Modifier.blur only on Android 12 and later, so older devices show the photo sharp
            // but faded.
            AsyncImage(
                model = getImageRequestBuilder(context)
                    .data(user.profilePhoto)
                    .build(),
                contentDescription = user.firstName,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(120.dp)
                    .blur(20.dp)
                    .alpha(0.4f),
                placeholder = painterResource(id = R.drawable.account),
                contentScale = ContentScale.Crop
            )
            // The outer Box takes its height from the 120dp image, so this 60dp strip aligned to
            // BottomCenter covers the lower half of the backdrop.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(60.dp)
                    .background(verticalGradient())
                    .align(Alignment.BottomCenter)
                    .alpha(0.8f)
            )
        }
        // The modifiers run in order, so the click area sits inside both paddings. The tap target
        // starts 16dp below the row's top edge and 8dp in from the sides and bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(8.dp)
                .align(Alignment.BottomCenter)
                .padding(top = 8.dp)
                .clickable { navController.navigate(EditProfileRoute.route) },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Subscribers get a 96dp box. The animated frame fills it at half speed, and a 48dp
            // circular photo is centred on top, drawn after the frame.
            if (user.isSubscribed())
                Box(modifier = Modifier.size(96.dp), contentAlignment = Alignment.Center){
                    LottieView(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.TopCenter),
                        url = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Assets%2Fgolden_frame.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                        speed = 0.5f
                    )
                    AsyncImage(
                        model = getImageRequestBuilder(context)
                            .data(user.profilePhoto)
                            .build(),
                        contentDescription = user.firstName,
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(id = R.drawable.account),
                        contentScale = ContentScale.Crop
                    )
                }
            else
                Card(
                    modifier = Modifier.size(64.dp),
                    shape = CircleShape,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSecondaryContainer)
                ) {
                    // Non-subscribers get a plain 64dp circular card with a 1dp border, and the
                    // photo is cropped to fill it.
                    AsyncImage(
                        model = getImageRequestBuilder(context)
                            .data(user.profilePhoto)
                            .build(),
                        contentDescription = user.firstName,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(id = R.drawable.account),
                        contentScale = ContentScale.Crop
                    )
                }
            // weight(1f) gives the column all the width left after the avatar and the 8dp gap.
            // Arrangement.Bottom pushes the text lines to the bottom of the column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Bottom
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "${user.firstName} ${user.lastName}",
                        color = textColor,
                        maxLines = 1,
                        style = materialTypography.titleLarge
                    )
                    // The icon itself has no click handler; a tap on it reaches the row's
                    // clickable and opens profile editing.
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "Edit Profile",
                        tint = textColor
                )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // Shows the course name when enrollment and its courseName are both non-null, and
                // the email otherwise. This inner clickable takes taps on the subtitle, so they
                // never open profile editing. For users who are not enrolled, such a tap does
                // nothing at all.
                Text(
                    text = user.enrollment?.courseName ?: user.email,
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier
                        .alpha(0.6f)
                        .clickable {
                            if (user.isEnrolled())
                                navController.navigate(CoursePageRoute.route)
                        }
                )
                Spacer(modifier = Modifier.height(4.dp))
                if (user.isEnrolled()) {
                    // Shown only to enrolled users. It joins the year and the period with " | ",
                    // so year 2 and period Spring read as "2 | Spring".
                    Text(
                        text = "${user.enrollment?.currentYear} | ${user.enrollment?.academicPeriod}",
                        color = textColor, fontSize = 12.sp,
                        fontWeight = FontWeight.ExtraBold,
                        modifier = Modifier.alpha(0.75f)
                    )
                }
            }

        }
    }
}

@Preview
@Composable
fun ProfileInfoHeaderPreview() {
    // Builds its own nav controller and gets the view model from Hilt, so the header can be
    // previewed on its own.
    val navController = rememberNavController()
    val viewModel: ProfileViewModel = hiltViewModel()
    ProfileInfoHeader(navController, viewModel)
}
