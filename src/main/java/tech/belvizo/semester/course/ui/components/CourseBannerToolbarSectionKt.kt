/*
 * Draws the header of a course page: a banner image with a palette-tinted gradient, the course
 * title, university, duration and learner count, and a button row on top.
 * CourseBannerToolbarSection is the entry point: it reads the view model's state, shows a shimmer
 * placeholder while the course is empty and the banner otherwise, and stacks an overlay above
 * either that turns opaque as the page scrolls. The proposeUpdates flag in the view model's showUi
 * links the flag button, the reveal callback and the bottom sheet: setting it true opens the
 * sheet, and dismissing or closing the sheet sets it false. One scroll state drives the image
 * size, image width and overlay opacity.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealShape
import com.svenjacobs.reveal.RevealState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.LocalDarkMode
import tech.belvizo.semester.app.ui.components.shimmerEffect
import tech.belvizo.semester.app.ui.navigation.UniversityDetailPageRoute
import tech.belvizo.semester.app.ui.theme.materialTypography as MaterialTypography
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.core.data.models.isEnrolled
import tech.belvizo.semester.core.data.models.student
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.data.models.isEmpty
import tech.belvizo.semester.course.ui.CourseViewModel
import tech.belvizo.semester.universities.ui.components.ProposeDataUpdateLayout
import tech.belvizo.semester.utils.ImageSwatches
import tech.belvizo.semester.utils.PaletteGenerator
import tech.belvizo.semester.utils.magnitude

/**
 * Base height shared by the banner, the loading placeholder and the scroll overlay, so the overlay
 * covers the placeholder exactly; the banner adds 32dp when the user is not enrolled.
 */
private val layoutHeight = 220.dp

@Composable
fun RevealScope.CourseBannerLayout(
    vm: CourseViewModel,
    navController: NavController,
    scrollState: ScrollState,
    revealState: RevealState,
) {
    // Collected as state, so any updateState call on the view model recomposes this layout.
    val uiState by vm.uiState.collectAsState()

    val uni = uiState.uni
    val course = uiState.course
    val user = uiState.user
    val maxWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val context = LocalContext.current
    val dark = LocalDarkMode.current
    var swatches by remember { mutableStateOf(ImageSwatches()) }
    // Image height before any scrolling, in dp.
    val baseHeightDp = 180f

    // The image shrinks as the page scrolls, bottoming out at 10dp. The threshold uses scroll/20
    // as well as the size. For example, at 2000 px the size is 180 - 100 = 80dp.
    val iconSize by animateDpAsState(
        targetValue = if (baseHeightDp - (scrollState.value / 20f) < 10f) 10.dp else (baseHeightDp - (scrollState.value / 20f)).dp,
        label = "ImageSize"
    )
    // The target width is the screen width plus the scroll offset while screen width minus
    // scroll/50 stays at least 10, and 10dp after that. For example, on a 400dp screen, scroll 0
    // gives 400dp and scroll 1000 gives 1400dp, since 400 - 20 = 380 is at least 10.
    val iconEndPos by animateDpAsState(
        targetValue = if (maxWidth - (scrollState.value / 50f) >= 10f) (maxWidth + scrollState.value).dp else 10.dp,
        label = "ImageSize"
    )

    val defaultTextColor = MaterialTheme.colorScheme.onSurface
    // Takes the title text colour of the dark muted swatch in dark mode or of the light vibrant
    // swatch otherwise, falls back to onSurface while that swatch is absent, and forces full
    // opacity.
    val textColor =
        Color(
            (if (dark) swatches.darkMuted?.titleTextColor else swatches.lightVibrant?.titleTextColor)
                ?: defaultTextColor.toArgb()
        ).copy(alpha = 1f)

    // True when the user's enrollment points at this course or the user's id appears in the
    // course's student list; it only gates the flag button. The banner height uses the separate
    // user.isEnrolled() check.
    val isEnrolled = user.enrollment?.courseId == course.id || course.students.any { student ->
        student.id == user.id
    }

    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once when the banner enters composition and does not run again if
    // course.image later changes. The caller composes the banner only once the course is
    // non-empty, so an image is available here.
    LaunchedEffect(Unit) {
        swatches = PaletteGenerator.getSwatches(course.image, context)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = layoutHeight + (if (user.isEnrolled()) 0.dp else 32.dp))
    ) {
        // Sized by the two scroll-driven values above and pinned to the top, so it shrinks upward
        // and is cropped to fill whatever box it gets.
        AsyncImage(
            model = course.image,
            contentDescription = course.nickname,
            modifier = Modifier
                .width(iconEndPos)
                .height(iconSize)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )
        // Same swatch choice as the text colour; when parseColor yields null the accent becomes
        // the surface colour, which also tints both button outlines.
        val accentColor = PaletteGenerator.parseColor(if (dark) swatches.darkMuted else swatches.lightVibrant)
            ?: MaterialTheme.colorScheme.surface
        /** Gradient that fades the banner image into the page background  */
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = layoutHeight * 2 / 3)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            accentColor,
                            MaterialTheme.colorScheme.surface,
                            MaterialTheme.colorScheme.background
                        )
                    )
                )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Opens the detail page of the course's university through its uniId.
            OutlinedButton(
                onClick = { navigateToUniversity(navController, course) },
                colors = ButtonDefaults.outlinedButtonColors(contentColor = accentColor),
                border = BorderStroke(1.dp, accentColor)
            ) {
                Icon(Icons.Default.Home, contentDescription = null)
            }

            if (isEnrolled) {
                // Shown only to enrolled users. Tapping the button opens the propose-updates sheet
                // directly; the reveal key lets a tutorial highlight it, and tapping the highlight
                // runs onWrongInformationFlagged instead.
                OutlinedButton(
                    onClick = { vm.updateState { copy(showUi = showUi.copy(proposeUpdates = true)) } },
                    modifier = Modifier.revealable(
                        "flag_wrong_information",
                        RevealShape.Rect,
                        PaddingValues(2.dp)
                    ) { onWrongInformationFlagged(coroutineScope, vm, revealState) },
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = accentColor),
                    border = BorderStroke(1.dp, accentColor)
                ) {
                    Icon(Icons.Default.Warning, contentDescription = null)
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter)
        ) {
            Text(
                text = course.title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTypography.titleLarge.copy(color = textColor)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = uni.name,
                modifier = Modifier.alpha(0.5f),
                color = textColor,
                fontSize = 14.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // A bare number of years gets its unit appended
                val year =
                    course.duration.let {
                        // Splits on single spaces: "4" becomes "4 years", while "4 years" has two
                        // parts and is left unchanged.
                        if (it.split(" ").size < 2) "$it years" else it
                    }
                Text(
                    text = year,
                    modifier = Modifier.alpha(0.7f),
                    color = textColor,
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.size(16.dp))
                // The count is the size of the course's student list passed through magnitude().
                Text(
                    text = "${course.students.size.magnitude()} Learners",
                    modifier = Modifier.alpha(0.7f),
                    color = textColor,
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/**
 * Entry point for the course header. The order inside the Box matters: the overlay is declared
 * after the banner or placeholder, so it is drawn on top of them. The bottom sheet sits outside
 * the Box and appears whenever proposeUpdates is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RevealScope.CourseBannerToolbarSection(
    vm: CourseViewModel,
    scrollState: ScrollState,
    navController: NavController,
    revealState: RevealState
) {
    val uiState by vm.uiState.collectAsState()

    /** Show a placeholder during page load  */
    val course = uiState.course
    Box(contentAlignment = Alignment.TopCenter) {
        // An empty course means the page is still loading, so the banner is not composed and its
        // palette lookup does not start yet.
        if (course.isEmpty()) CourseLoading()
        else CourseBannerLayout(vm, navController, scrollState, revealState)

        /** Place the toolbar overlay above the banner  */
        ToolBarExpandedOverlay(scrollState, height = layoutHeight)
    }

    /** Show the propose updates bottom sheet  */
    if (uiState.showUi.proposeUpdates) {
        ModalBottomSheet(
            onDismissRequest = { vm.updateState { copy(showUi = showUi.copy(proposeUpdates = false)) } },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // Receives the course id, the user's student record (or a default Student when it is
            // null), the course's editable fields, a close callback that clears the flag, and the
            // view model's addDataUpdate as the submit action.
            ProposeDataUpdateLayout(
                uiState.course.id,
                uiState.user.student ?: Student(),
                uiState.course.editableFields,
                { vm.updateState { copy(showUi = showUi.copy(proposeUpdates = false)) } },
                vm::addDataUpdate
            )
        }
    }
}

/**
 * Matches the 220dp base height but not the extra 32dp added for users who are not enrolled.
 */
@Composable
private fun CourseLoading() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(height = layoutHeight)
        .shimmerEffect()
        .alpha(0.7f))
}

@Composable
fun ToolBarExpandedOverlay(scrollState: ScrollState, height: Dp) {
    // Adding 0f turns the Int scroll value into a Float, so the division is not integer division.
    // Opacity rises linearly and is clamped: 250 px gives 0.25 and 1000 px or more gives full
    // opacity.
    val opacity by animateFloatAsState(
        targetValue = ((scrollState.value + 0f) / 1000).coerceIn(0f, 1f),
        label = "ToolBarExpandedOverlay background"
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = height)
            .background(MaterialTheme.colorScheme.surface.copy(alpha = opacity))
    )
}

/**
 * Called from the reveal highlight of the flag button. Hiding the highlight is launched without
 * waiting, so the event is completed and the sheet is opened in the same call. The completion is
 * skipped when no event handler is set.
 */
private fun onWrongInformationFlagged(
    scope: CoroutineScope,
    vm: CourseViewModel,
    revealState: RevealState
) {
    scope.launch { revealState.hide() }
    vm.uiState.value.eventHandler?.completeEvent()
    vm.updateState { copy(showUi = showUi.copy(proposeUpdates = true)) }
}

private fun navigateToUniversity(
    navController: NavController, course: Course
) {
    // Builds the route from the course's uniId alone.
    navController.navigate(UniversityDetailPageRoute(course.uniId))
}
