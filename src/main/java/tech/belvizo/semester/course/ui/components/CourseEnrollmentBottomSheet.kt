/*
 * Shows a modal bottom sheet that walks the user through a five-step enrollment wizard, driven by
 * one integer step counter that starts at initialStep. Each step's layout reports its choice
 * through a callback, which stores the choice in local state and increments the counter, while
 * back callbacks decrement it. AnimatedContent is keyed on the counter, so each change slides the
 * next step into view. The first step can end the flow by dismissing, and the last step passes the
 * collected start month, year and semester to joinCourse.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.profile.ui.components.course_enrollment.AcademicPeriodSelectionLayout
import tech.belvizo.semester.profile.ui.components.course_enrollment.AcademicYearStartMonthSelectionLayout
import tech.belvizo.semester.profile.ui.components.course_enrollment.SemesterSelectionLayout
import tech.belvizo.semester.profile.ui.components.course_enrollment.StillInSemesterQuestion
import tech.belvizo.semester.profile.ui.components.course_enrollment.YearSelectionLayout

/**
 * A caller can start past the question step, for example with initialStep 1, and any step outside
 * 0 to 4 renders an empty sheet through the else branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CourseEnrollmentBottomSheet(
    initialStep : Int = 0,
    user: User,
    onDismiss : () -> Unit,
    joinCourse : (String, String, String)-> Unit,
) {

    // With skipPartiallyExpanded set, the sheet opens fully expanded and has no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The choices are held here, outside AnimatedContent, so they outlive each step's content
    // leaving composition; they start empty, so a flow started at a later step keeps the earlier
    // values empty.
    var year by remember { mutableStateOf("") }
    var academicYearStartMonth by remember { mutableStateOf("") }
    var periods by remember { mutableStateOf("") }
    var academicPeriod by remember { mutableStateOf("") }

    // Each step callback changes this counter, and that change alone is what moves the wizard and
    // triggers the slide.
    var progress by remember { mutableIntStateOf(initialStep) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {

        AnimatedContent(
            targetState = progress,
            modifier = Modifier.fillMaxWidth(),
            transitionSpec = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                ) togetherWith slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                )
            },
            label = "",
        ) {
            // it is the step being shown, which can briefly differ from progress while a
            // transition runs.
            when(it) {

                0 -> {
                    StillInSemesterQuestion(
                        user = user
                    ) {
                        // True closes the sheet without collecting anything; false moves on to
                        // year selection.
                        if(it) {
                            onDismiss()
                        } else {
                            progress++
                        }
                    }

                }

                1 -> {
                    // This step has no back action, so the user cannot return to the question from
                    // here.
                    YearSelectionLayout { selectedYear ->
                        year = selectedYear
                        progress++
                    }
                }

                2 -> {
                    AcademicYearStartMonthSelectionLayout(
                        onNext = { month ->
                            academicYearStartMonth = month
                            progress++
                        },
                        backClicked = {
                            progress--
                        }
                    )
                }

                3 -> {
                    AcademicPeriodSelectionLayout(
                        onPeriodSelected = { period ->
                            periods = period
                            progress++
                        },
                        onBack = {
                            progress--
                        }
                    )
                }

                4 -> {
                    // The period picked in step 3 is handed to this layout. On finishing,
                    // joinCourse gets the start month, year and semester in that order, and
                    // progress stays at 4, so the sheet stays open until the caller dismisses it.
                    SemesterSelectionLayout(
                        academicPeriod = periods,
                        onNext = { semester ->
                            academicPeriod = semester
                            // Join Course
                            joinCourse(academicYearStartMonth, year, academicPeriod)
                        },
                        backClicked = {
                            progress--
                        }
                    )
                }

                else -> {}

            }

        }
    }

}
