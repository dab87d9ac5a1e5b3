/*
 * Builds a university's page from the view model's state: it asks the view model to load the
 * university for universityId, then lays out one lazy list whose sections appear or vanish with
 * that state, plus an edit sheet while the state asks for it. All navigation goes through the
 * NavController: a course saved from the sheet or tapped in the list opens its details page, and
 * the top section's back action navigates up. The two click classes pair a view model or
 * NavController with one course as a no-argument callback.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CourseShimmerItem
import tech.belvizo.semester.app.ui.components.LottieText
import tech.belvizo.semester.app.ui.components.LottieTextRow
import tech.belvizo.semester.app.ui.navigation.CourseDetailsPageRoute
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.universities.ui.components.ProposedDataUpdatesSection
import tech.belvizo.semester.universities.ui.components.UniversityDetailsPageOnBoarding
import tech.belvizo.semester.universities.ui.components.UniversityDetailsTopSection

/**
 * A university's page: its top section, a sticky course search, the AI course suggestions (tap one
 * to edit and save it) and the university's courses (tap one to open it).
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun UniversityDetails(
    universityId: String,
    navController: NavController,
    vm: UniversityDetailsViewModel = hiltViewModel()
) {
    // Every read below goes through uiState.value, so the composition and the effects always see
    // the latest emitted state rather than a copy taken here.
    val uiState = vm.uiState.collectAsState()
    // The search text is held here, not in the view model, and the same state object is handed to
    // the top bar; remember keeps it only across recompositions.
    val query = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Kept outside the onboarding content so the scroll position survives its recompositions.
    val listState = rememberLazyListState()

    // Keyed on universityId, so the load runs on first composition and again only when the id
    // changes.
    LaunchedEffect(universityId) { vm.getUniversity(universityId) }
    // Leaving the page drops the AI suggestions.
    DisposableEffect(vm) { ClearAiSuggestionsEffect(vm) }
    // A saved course is opened at once.
    LaunchedEffect(uiState.value.showUi.courseAdded) {
        // The effect restarts each time courseAdded changes and reads currentCourse at that
        // moment.
        val course = uiState.value.currentCourse
        // Returns at once when the flag is false, which includes the restart caused by the reset
        // below, or when no course is current.
        if (!uiState.value.showUi.courseAdded || course == null) return@LaunchedEffect
        // The flag is cleared before navigating so the page navigates only once per save: true
        // with course X clears the flag and opens X, and the restart on false returns straight
        // away.
        vm.updateState { copy(showUi = showUi.copy(courseAdded = false)) }
        navController.navigate(CourseDetailsPageRoute(course.id))
    }

    UniversityDetailsPageOnBoarding(vm = vm) { revealState ->
        val university = uiState.value.university
        val suggestions = uiState.value.inferredCourses
        val courses = uiState.value.filteredCourses
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            item {
                // The back action passed to the top section navigates up.
                UniversityDetailsTopSection(university.logo, university.coverPhoto, revealState, vm) {
                    navController.navigateUp()
                }
            }
            // Like the edit button, the proposals are for the university's own students.
            if (uiState.value.user.enrollment?.universityId == university.id) item {
                ProposedDataUpdatesSection(
                    proposedUpdate = university.dataUpdates,
                    userId = uiState.value.user.id,
                    onAccept = UpVoteReviewReference(vm),
                    onDecline = DownVoteReviewReference(vm),
                )
            }
            // stickyHeader needs the foundation opt-in above; the search bar stays pinned while
            // rows scroll beneath it.
            stickyHeader {
                // UniversityDetailsTopBar returns a composable that takes the AnimatedVisibility
                // scope, which is why it is invoked with this.
                AnimatedVisibility(
                    visible = true,
                    content = { UniversityDetailsTopBar(focusRequester, vm, query, navController, uiState)(this) }
                )
            }
            // The heading, the hint and the "Other Courses" label appear only with suggestions, so
            // without any the courses follow the search bar directly.
            if (suggestions.isNotEmpty()) {
                item {
                    Column {
                        LottieTextRow(
                            text = LottieText(LottieCompositionSpec.RawRes(R.raw.ai_twinkle), "AI Suggested Courses", 24, 13),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Click on any of the courses to Edit or Save the course",
                            modifier = Modifier.alpha(0.5f),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // Rows are addressed by index into suggestions, and the contentType and content
                // helpers receive that same list, so all three stay aligned.
                items(
                    suggestions.size,
                    contentType = CourseListIndex(CourseListKeyNull, suggestions),
                    itemContent = { CourseListItem(suggestions, vm)(this, it) }
                )
                item {
                    Text(
                        text = "Other Courses",
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
            // Placeholder rows while the courses load
            if (uiState.value.awaiting.courses) items(5) { CourseShimmerItem() }
            // While courses load, the five shimmer rows come before these, and the rows here index
            // the filtered courses in the same way as the suggestions.
            items(
                courses.size,
                contentType = CourseNavListIndex(CourseNavListKeyNull, courses),
                itemContent = { CourseNavListItem(courses, navController)(this, it) }
            )
            // This footer always ends the list, even when there are no courses.
            item {
                Text(
                    text = "Press search for more courses",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    // The sheet sits outside the list so it covers the whole page; dismissing it only clears
    // editCourseForm, and it leaves composition once the new state arrives.
    if (uiState.value.showUi.editCourseForm) ModalBottomSheet(
        onDismissRequest = { vm.updateState { copy(showUi = showUi.copy(editCourseForm = false)) } },
        content = { UniversityDetailsBottomSheet(vm)(this) }
    )
}

/**
 * An AI-suggested course: tapping it opens the course editor for it.
 */
internal class UniversityDetailsCourseClick(
    private val viewModel: UniversityDetailsViewModel,
    private val course: Course,
) : () -> Unit {
    /**
     * A new CourseSelectedAction is built on every tap.
     */
    override fun invoke() = CourseSelectedAction(viewModel, course).invoke()
}

/**
 * A listed course: tapping it opens the course page.
 */
internal class CourseNavClick(
    private val navController: NavController,
    private val course: Course,
) : () -> Unit {
    override fun invoke() = navController.navigate(CourseDetailsPageRoute(course.id))
}
