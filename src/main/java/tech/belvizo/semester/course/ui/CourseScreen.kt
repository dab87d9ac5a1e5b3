/*
 * Renders a course page: it asks the view model to load the course by id once, then draws
 * everything from the collected UI state, either a loading placeholder or a tabbed view of units
 * and details. Membership, worked out from the user's enrollment and the course's student list,
 * decides which controls appear: members get proposed data updates and the propose and share
 * buttons, and everyone else gets a bottom panel for joining. Dialogs and bottom sheets open and
 * close through flags in uiState.showUi, which the view model changes through showUi or
 * updateState. PageEvents listens to the view model's event stream and starts reveal onboarding
 * steps.
 */
package tech.belvizo.semester.course.ui

import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.LoadingDialogLottie
import tech.belvizo.semester.app.ui.components.RoundedTabBar
import tech.belvizo.semester.app.ui.components.RowImageStack
import tech.belvizo.semester.app.ui.theme.verticalGradient
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.core.data.models.isEnrolled
import tech.belvizo.semester.course.ui.components.CourseBannerToolbarSection
import tech.belvizo.semester.course.ui.components.CourseDetailsLayout
import tech.belvizo.semester.course.ui.components.CourseDetailsLayoutLoading
import tech.belvizo.semester.course.ui.components.CourseEnrollmentBottomSheet
import tech.belvizo.semester.course.ui.components.CourseOnBoardingLayout
import tech.belvizo.semester.course.ui.components.CourseScreenOnBoarding
import tech.belvizo.semester.course.ui.components.CourseUnitsList
import tech.belvizo.semester.course.ui.components.NoCourseUnits
import tech.belvizo.semester.feedback.ui.ReachOutBottomSheet
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentBottomSheet
import tech.belvizo.semester.universities.ui.components.ProposedDataUpdatesSection
import tech.belvizo.semester.utils.shareApp
import com.svenjacobs.reveal.RevealState

/**
 * The id drives both the one-time load and the membership check, so it should be the id of the
 * course being shown.
 */
@Composable
fun CourseDetailsScreen(id: String = "", vm: CourseViewModel = hiltViewModel(), navController: NavController) {
    // Everything is drawn inside CourseScreenOnBoarding, which supplies the RevealState passed on
    // to the banner section and to PageEvents.
    CourseScreenOnBoarding(vm = vm) { revealState: RevealState ->
        val uiState by vm.uiState.collectAsState()
        val context = LocalContext.current
        var showReachOut by remember { mutableStateOf(false) }
        val user = uiState.user
        val course = uiState.course
        // The user counts as a member when enrolled in this course or listed among its students
        val isMyCourse = user.enrollment?.courseId == id
                || user.enrollment?.courseId == course.id
                || course.students.any { student -> student.id == user.id }
        // The titles double as the keys of the when below, so renaming a title means changing its
        // branch too, or that tab renders nothing.
        val tabTitles = listOf("Units", "Details")
        // The same scroll state is given to the scrolling Column and to the banner section, so the
        // banner can respond to how far the page has scrolled.
        val scrollState = rememberScrollState()

        // Keyed on Unit, so the load runs once per entry into composition; a new id passed while
        // the screen stays composed does not reload.
        LaunchedEffect(Unit) {
            vm.getCourse(id)
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only this Column scrolls. The join panel is a sibling in the Box aligned to the
            // bottom, so it stays fixed over the content.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CourseBannerToolbarSection(vm, scrollState, navController, revealState)

                if (isMyCourse) {
                    Spacer(modifier = Modifier.size(16.dp))
                    // Only updates proposed by others that the user has not voted on yet
                    val dataUpdates = course.dataUpdates.filter { dataUpdate ->
                        dataUpdate
                            .reviewer
                            .id != uiState.user.id && !(dataUpdate
                            .run {
                                // upVotes + downVotes joins both voter lists, so a vote either way
                                // hides the update. Example: with upVotes [u1] and downVotes [u2],
                                // only u1 and u2 stop seeing it, and the reviewer never sees their
                                // own.
                                upVotes + downVotes
                            }
                            .contains(uiState.user.id))
                    }
                    // Accept and decline are sent straight to the view model's vote methods as
                    // function references.
                    ProposedDataUpdatesSection(proposedUpdate = dataUpdates,
                        userId = uiState.user.id,
                        onAccept = vm::upVoteReview,
                        onDecline = vm::downVoteReview)
                }
                // While awaiting.course is true the tabs are replaced by a placeholder, and the
                // join panel further down is hidden as well.
                if (uiState.awaiting.course) {
                    CourseDetailsLayoutLoading()
                } else {
                    // The initial tab is Details (1) only when there are no units and the user is
                    // not a member. Example: empty units with a member opens Units (0), so the
                    // member sees the empty state and its share action.
                    RoundedTabBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        initialPage = if (uiState.courseUnits.isEmpty() && !isMyCourse) 1 else 0,
                        titles = tabTitles
                    ) { tab ->
                        when (tabTitles[tab]) {
                            "Units" -> {
                                // The empty check reads groupedCourseUnits, the same map
                                // CourseUnitsList renders.
                                if (uiState.groupedCourseUnits.entries.isEmpty()) {
                                    // The empty state's action opens the same share sheet as the
                                    // Propose Updates button.
                                    NoCourseUnits(isInEnrollmentList = isMyCourse) {
                                        vm.showUi { copy(shareBottomSheet = true) }
                                    }
                                } else {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(16.dp),
                                        verticalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        CourseUnitsList(courseUnits = uiState.groupedCourseUnits,
                                            user = user,
                                            navController = navController)
                                        Spacer(modifier = Modifier.height(16.dp))
                                        // Propose Updates and Share appear only for members and
                                        // only when units exist.
                                        if (isMyCourse) {
                                            OutlinedButton(
                                                onClick = {
                                                    vm.showUi { copy(shareBottomSheet = true) }
                                                },
                                                modifier = Modifier
                                                    .padding(vertical = 16.dp)
                                                    .fillMaxWidth(),
                                            ) {
                                                Text(text = "Propose Updates")
                                            }
                                            // This button shares the app through shareApp with the
                                            // current context, not the course itself.
                                            Button(
                                                onClick = {
                                                    shareApp(context)
                                                },
                                                modifier = Modifier
                                                    .padding(vertical = 16.dp)
                                                    .fillMaxWidth(),
                                            ) {
                                                Text(text = "Share")
                                            }
                                        }
                                    }
                                }
                            }

                            "Details" -> {
                                // The Details tab gets the whole view model rather than single
                                // values from the state.
                                CourseDetailsLayout(vm)
                            }
                        }
                    }
                }
            }

            // The join panel shows only to non-members, and only after loading finishes.
            if (!isMyCourse && !uiState.awaiting.course) Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(verticalGradient())
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This tall spacer makes the gradient background larger above the avatars, so the
                // gradient area extends up over the scrolling content behind it.
                Spacer(modifier = Modifier.size(128.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each student's profile photo becomes an ImageItem for the stacked avatar
                    // row.
                    RowImageStack(
                        imageList = course.students.map { student ->
                            ImageItem(imageUrl = student.profilePhoto)
                        },
                        imageSize = 48f,
                        stackSize = 7
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The label is left out when the course has no students, leaving just the
                    // spacer beside an empty stack.
                    if (course.students.isNotEmpty())
                        Text(
                            text = "Students",
                            style = MaterialTheme.typography.titleMedium
                        )
                }
                Spacer(modifier = Modifier.size(16.dp))
                // A user already enrolled elsewhere is asked to confirm first; any other user goes
                // straight to the enrollment sheet. Both cases set nested showUi flags through
                // updateState.
                Button(
                    onClick = {
                        if (user.isEnrolled()) vm.updateState { copy(showUi = showUi.copy(joinCourseConfirmation = true)) }
                        else vm.updateState { copy(showUi = showUi.copy(enrollUser = true)) }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = "Study Now")
                }
            }

            // The onboarding overlay follows the enrolled flag. Start sharing clears it and opens
            // the share sheet as two separate state updates.
            if (uiState.showUi.enrolled) CourseOnBoardingLayout(
                course = course,
                onFinish = { vm.showUi { copy(enrolled = false) } },
                onStartSharing = {
                    vm.showUi { copy(enrolled = false) }
                    vm.showUi { copy(shareBottomSheet = true) }
                })
        }

        if (uiState.showUi.enrollUser) {

            // Submitting the sheet hands month, year and period to joinCourse, and the analytics
            // event is logged as soon as the sheet submits.
            CourseEnrollmentBottomSheet(1, user = uiState.user,
                onDismiss = {
                    vm.showUi {
                        copy(enrollUser = false)
                    }
                }) { month, year, period ->
                vm.joinCourse(month, year, period)
                AnalyticsEvent(context, "joined_a_course")
            }
        }
        // This dialog follows awaiting.enrollment, while the one below follows awaiting.loading,
        // so each can show on its own.
        LoadingDialogLottie(
            showDialog = uiState.awaiting.enrollment
        )
        if (uiState.showUi.joinCourseConfirmation) AlertDialog(
            onDismissRequest = { vm.showUi { copy(joinCourseConfirmation = false) } },
            confirmButton = {
                Button(onClick = {
                    vm.showUi {
                        // Proceed closes the confirmation and sets enrollUser in a single copy,
                        // which opens the enrollment sheet above.
                        copy(enrollUser = true, joinCourseConfirmation = false)
                    }
                }) {
                    Text(text = "Proceed")
                }
            }, dismissButton = {
                OutlinedButton(onClick = {
                    vm.showUi {
                        copy(joinCourseConfirmation = false)
                    }
                }) {
                    Text(text = "Cancel")
                }
            },
            title = { Text(text = "Join Course") },
            text = { Text(text = "You are already enrolled in another course. Do you want to join this course?") })
        // The reach-out sheet is controlled by local remembered state, not by the view model, and
        // its dismiss callback resets it.
        if (showReachOut) {
            ReachOutBottomSheet(navController) { showReachOut = false }
        }

        LoadingDialogLottie(
            showDialog = uiState.awaiting.loading
        )
        // Dismissing the share sheet clears its flag in the view model's state.
        if (uiState.showUi.shareBottomSheet) ShareDocumentBottomSheet {
            vm.showUi { copy(shareBottomSheet = false) }
        }
        // Composed last, after the rest of the screen, so its reveal runs alongside the content
        // that is already drawn.
        PageEvents(vm, revealState)
    }
}

/**
 * With no event handler in the state, this draws nothing. Otherwise it collects the handler's
 * event flow, starting at None. When the current event is OnBoardCourseDataUpdate, it starts the
 * reveal keyed "flag_wrong_information". The LaunchedEffect runs once while that branch stays
 * composed, and runs again if a different event replaces it and the event later returns.
 */
@Composable
private fun PageEvents(model: CourseViewModel, revealState: RevealState) {
    val uiState by model.uiState.collectAsState()
    val event = (uiState.eventHandler ?: return).events
    val pageEvent by event.collectAsState(initial = CourseScreenEvents.None)
    when (pageEvent) {
        CourseScreenEvents.OnBoardCourseDataUpdate -> {
            LaunchedEffect(Unit) { revealState.reveal("flag_wrong_information") }
        }

        else -> Unit
    }
}
