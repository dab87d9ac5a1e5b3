/*
 * Builds the profile editing screen in Compose. The form fields live in remembered local state,
 * seeded from the view model's `uiState.user` and reseeded whenever that user changes. Save
 * validates the fields locally, then passes a field map and any newly picked photo Uri to
 * `EditProfileViewModel.updateUserInfo`. Loading, upload and success dialogs follow flags and
 * counters in `uiState`. When the user has a course enrollment, a study-details section either
 * routes year and semester changes through view model selection flags or navigates to the
 * universities route.
 */
package tech.belvizo.semester.profile.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.DialogLottie
import tech.belvizo.semester.app.ui.components.ImageText
import tech.belvizo.semester.app.ui.components.ImageTextRow
import tech.belvizo.semester.app.ui.components.LoadingDialogLottie
import tech.belvizo.semester.app.ui.components.GradientToolbar
import tech.belvizo.semester.app.ui.navigation.DeleteAccountRoute
import tech.belvizo.semester.app.ui.navigation.UniversitiesRoute
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.auth.components.NameFields
import tech.belvizo.semester.auth.components.PhoneNumberField
import tech.belvizo.semester.core.data.models.LocalUser
import tech.belvizo.semester.course.ui.components.CourseEnrollmentBottomSheet
import tech.belvizo.semester.utils.toast

/**
 * Shows the newly picked photo if there is one, otherwise the user's stored photo, under a
 * tappable overlay that opens the system photo picker. The picker result is forwarded even when it
 * is null (the picker returns null when cancelled), so cancelling clears a previous pick and the
 * stored photo shows again.
 */
@Composable
private fun EditProfileImage(selectedImageUri: Uri?, onImageSelected: (Uri?) -> Unit) {
    val user = LocalUser.current
    // The launcher must be registered during composition through this remember-based call, not
    // inside the click handler.
    val singlePhotoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { onImageSelected(it) }
    Spacer(Modifier.height(16.dp))

    ElevatedCard(
        modifier = Modifier.clip(CircleShape),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)
        )
    ) {
        Box {
            // A local pick takes precedence, so the preview changes at once, before anything is
            // uploaded.
            val photo = selectedImageUri ?: user.profilePhoto
            AsyncImage(
                model = photo,
                contentDescription = "Profile Photo",
                modifier = Modifier.size(150.dp),
                contentScale = ContentScale.Crop,
            )
            // Translucent overlay that opens the photo picker
            Icon(
                imageVector = Icons.Filled.AddAPhoto,
                contentDescription = "Add a photo",
                modifier = Modifier
                    .size(150.dp)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
                    .padding(48.dp)
                    .clickable {
                        // ImageOnly limits the picker to images and excludes videos.
                        singlePhotoPickerLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    },
                tint = MaterialTheme.colorScheme.surface
            )
        }
    }
    Spacer(Modifier.height(16.dp))
}

@PreviewLightDark
@Composable
fun EditProfilePreview() {
    EditProfileScreen(navController = rememberNavController())
}

@Composable
fun EditProfileScreen(
    navController: NavController,
    model: EditProfileViewModel = hiltViewModel()
) {

    val uiState by model.uiState.collectAsState()
    val user = uiState.user

    // These initial values come from whichever user is present on the first composition. remember
    // has no keys, so later user changes reach these fields only through the LaunchedEffect below.
    var firstName by remember { mutableStateOf(user.firstName) }
    // `secondName` and `thirdName` hold error messages for the first and last name. They are set
    // by SubmitButton's error callbacks and cleared on edit.
    var secondName by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf(user.lastName) }
    var thirdName by remember { mutableStateOf("") }
    // A list with one number yields that number here and "" for the second field. An empty list
    // yields "" for both.
    var phoneNumber1 by remember { mutableStateOf(user.phoneNumber.firstOrNull() ?: "") }
    var phoneNumber2 by remember { mutableStateOf(user.phoneNumber.getOrElse(1) { "" }) }
    // `phoneNumber3` and `phoneNumber4` are error strings for the two phone fields, not numbers.
    var phoneNumber3 by remember { mutableStateOf("") }
    var phoneNumber4 by remember { mutableStateOf("") }
    var selectedImageUri by remember { mutableStateOf<Uri?>(null) }

    // Reruns whenever `user` changes by equality and overwrites any unsaved edits in these four
    // fields. The error strings are left as they are.
    LaunchedEffect(user) {
        firstName = user.firstName
        lastName = user.lastName
        phoneNumber1 = user.phoneNumber.firstOrNull() ?: ""
        phoneNumber2 = user.phoneNumber.getOrElse(1) { "" }
    }

    Box {
        Column {
            // Top Bar
            GradientToolbar(
                {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                "Edit Profile",
                {},
            )

            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                EditProfileImage(selectedImageUri = selectedImageUri) {
                    selectedImageUri = it
                }

                // ErrorView is a ColumnScope extension, so its AnimatedVisibility expands and
                // shrinks vertically within this column.
                ErrorView(uiState)

                NameFields(
                    firstName,
                    lastName,
                    secondName,
                    thirdName,
                    {
                        // Typing in a name field clears that field's error message.
                        firstName = it
                        secondName = ""
                    },
                    {
                        lastName = it
                        thirdName = ""
                    }
                )

                PhoneNumberField(
                    phoneNumber = phoneNumber1,
                    phoneNumberError = phoneNumber3,
                    onValueChange = {
                        phoneNumber1 = it
                        phoneNumber3 = ""
                    },
                )

                // The second phone field appears only after the first has text. If the first is
                // cleared, `phoneNumber2` keeps its value and is still submitted.
                if (phoneNumber1.isNotEmpty()) {
                    PhoneNumberField(
                        phoneNumber = phoneNumber2,
                        phoneNumberError = phoneNumber4,
                        onValueChange = {
                            phoneNumber2 = it
                            phoneNumber4 = ""
                        },
                    )
                }

                // A null enrollment, a null course id or an empty course id all hide the
                // study-details section.
                if (user.enrollment?.courseId?.isNotEmpty() == true) {
                    EditStudyDetails(
                        model,
                        navController = navController,
                    )
                }

                SubmitButton(
                    firstName = firstName,
                    lastName = lastName,
                    phone1 = phoneNumber1,
                    phone2 = phoneNumber2,
                    selectedImageUri = selectedImageUri,
                    onFirstNameError = { secondName = it },
                    onLastNameError = { thirdName = it },
                    onPhoneError = {
                        phoneNumber3 = it
                        phoneNumber4 = it
                    },
                    model = model,
                )

                Spacer(Modifier.height(16.dp))

                OutlinedButton(
                    onClick = { navController.navigate(DeleteAccountRoute.route) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(0.3f),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.error),
                ) {
                    Text("Delete Account")
                }
            }
        }

        // This dialog is composed once either upload counter is positive, and it receives
        // `!uiState.loading`, while the call at the end of the screen receives `uiState.loading`.
        // So exactly one of the two calls is passed true at any moment.
        if (uiState.totalToUpload + uiState.uploadedBytes > 0) {
            LoadingDialogLottie(!uiState.loading)
        }
    }

    // On success, dismissing the dialog returns to the previous screen. The toast appears only
    // when a new photo was picked in this session.
    if (uiState.updated) {
        val context = LocalContext.current
        DialogLottie(
            R.raw.tick,
            message = "Update was Successful",
            onDismiss = {
                if (selectedImageUri != null) {
                    context.toast("Your new profile photo may take a while to reflect in the app")
                }
                navController.popBackStack()
            },
        )
    }

    LoadingDialogLottie(uiState.loading)
}

/**
 * Offers three study-detail actions. Semester and year both open the same view model selection
 * flow, and the course action navigates to the universities route. The view model flags then
 * decide whether a bottom sheet, a progress dialog or a completion dialog appears.
 */
@Composable
private fun EditStudyDetails(
    model: EditProfileViewModel,
    navController: NavController
) {

    // Collects `uiState` independently of EditProfileScreen, so this section recomposes on its own
    // when the selection or joining flags change.
    val uiState by model.uiState.collectAsState()
    val items: List<ImageText> = listOf(
        ImageText(
            painterResource(R.drawable.calendar),
            "Change Semester",
            26,
            16
        ) {
            model.startYearAndSemesterSelection()
        },
        ImageText(
            painterResource(R.drawable.school),
            "Change Year of study",
            28,
            16
        ) {
            model.startYearAndSemesterSelection()
        },
        ImageText(
            painterResource(R.drawable.lesson),
            "Change Course",
            32,
            16
        ) {
            navController.navigate(UniversitiesRoute.route)
        },
    )

    // Each item becomes a full button whose content Row gives the image-text pair weight 1f, which
    // pushes the arrow icon to the trailing edge.
    items.forEach {
        Row {
            Button(
                onClick = { it.onClick() },
                modifier = Modifier.padding(8.dp),
                shape = RoundedCornerShape(16),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp)
                ),
            ) {
                ImageTextRow(
                    Modifier.weight(1f),
                    it
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Select",
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        Spacer(Modifier.heightIn(min = 4.dp))
    }

    // Closing the sheet calls `endYearAndSemesterSelection`. A selection ignores its first
    // callback argument and forwards only year and period to `changeStudyYear`.
    if (uiState.startYearAndSemesterSelection) {
        CourseEnrollmentBottomSheet(
            1,
            uiState.user,
            { model.endYearAndSemesterSelection() },
            { _, year, period -> model.changeStudyYear(year, period) },
        )
    }

    if (uiState.isJoiningCourse) {
        DialogLottie(
            R.raw.send_plane,
            message = "Changing Study details",
        )
    }

    // Both `onEnd` and `onDismiss` call `endJoinCourse`, so the dialog closes whether the user
    // dismisses it or it ends on its own.
    if (uiState.endJoinCourse) {
        DialogLottie(
            R.raw.tick,
            message = "Changed year and semester",
            onEnd = { model.endJoinCourse() },
            onDismiss = { model.endJoinCourse() },
        )
    }
}

@Composable
private fun ColumnScope.ErrorView(uiState: EditProfileUIState) {
    // An empty error string hides the message. Any non-empty error animates it into view above the
    // name fields.
    AnimatedVisibility(uiState.error.isNotEmpty()) {
        Text(uiState.error, color = MaterialTheme.colorScheme.error)
    }
}

/**
 * Validates in a fixed order: first name, last name, then the first phone number. The first
 * failure reports its message and returns, so only one error appears per tap. For example, with
 * both names empty only the first-name error is set. The second phone number is never checked. It
 * is sent as is, so a single number "0712" submits ["0712", ""].
 */
@Composable
private fun SubmitButton(
    firstName: String,
    lastName: String,
    phone1: String,
    phone2: String,
    selectedImageUri: Uri?,
    onFirstNameError: (String) -> Unit,
    onLastNameError: (String) -> Unit,
    onPhoneError: (String) -> Unit,
    model: EditProfileViewModel
) {
    // The id comes from the LocalUser composition local, while the edited field values were seeded
    // from the view model's `uiState.user`.
    val user = LocalUser.current
    Button(
        onClick = {
            if (firstName.isEmpty()) {
                onFirstNameError("First name can't be empty")
                return@Button
            }
            if (lastName.isEmpty()) {
                onLastNameError("Last name can't be empty")
                return@Button
            }
            if (phone1.isEmpty()) {
                onPhoneError("Enter A Phone Number")
                return@Button
            }
            model.updateUserInfo(
                mapOf(
                    "id" to user.id,
                    "firstName" to firstName,
                    "lastName" to lastName,
                    "phoneNumber" to listOf(phone1, phone2),
                ),
                selectedImageUri
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("SignIn")
            .padding(top = 16.dp),
        shape = Shapes.medium,
    ) {
        Text("Save")
    }
}
