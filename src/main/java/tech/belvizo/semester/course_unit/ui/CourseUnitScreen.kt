/*
 * Loads one course unit through CourseUnitViewModel by its id and draws it from the view model's
 * collected ui state. A single scroll state is shared by the page column and the banner section.
 * Proposed data updates are filtered before they are shown, and votes go straight to the view
 * model. Both bottom sheets are opened and closed only by flags in uiState.showUi: a button sets
 * its flag through vm.updateState, and dismissing clears it the same way. The screen itself holds
 * no visibility state.
 */
package tech.belvizo.semester.course_unit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.svenjacobs.reveal.RevealState
import tech.belvizo.semester.app.ui.components.LoadingDialogLottie
import tech.belvizo.semester.app.ui.components.RoundedTabBar
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.core.data.models.student
import tech.belvizo.semester.course_unit.ui.components.ClassNotesList
import tech.belvizo.semester.course_unit.ui.components.CourseUnitBannerToolBarSection
import tech.belvizo.semester.course_unit.ui.components.CourseUnitInfoContent
import tech.belvizo.semester.course_unit.ui.components.CourseUnitsScreenOnBoarding
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentBottomSheet
import tech.belvizo.semester.universities.ui.components.ProposeDataUpdateLayout
import tech.belvizo.semester.universities.ui.components.ProposedDataUpdatesSection

/**
 * A course unit's page: its banner, the updates others proposed, its documents by type and its
 * details. The add button opens the sheet for sharing a document to a course unit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CourseUnitScreen(
    courseUnitId: String,
    navController: NavController,
    vm: CourseUnitViewModel = hiltViewModel()
) {
    // The whole screen is drawn inside the onboarding wrapper, which gets the same view model; the
    // reveal state it passes in is not used here.
    CourseUnitsScreenOnBoarding(vm = vm) { _: RevealState ->
        val uiState by vm.uiState.collectAsState()
        // This is read again on every recomposition, so until getCourseUnit has stored the unit
        // for courseUnitId, the screen shows whatever unit the state already holds.
        val courseUnit = uiState.courseUnit
        // The titles also serve as the keys of the when below, so a title renamed here but not
        // there leaves its tab empty.
        val tabTitles = listOf("Class Notes", "Past Papers", "Details")
        // This scroll state is also passed to the banner section, so the banner sees the same
        // scroll position as the column.
        val scrollState = rememberScrollState()

        // Keyed on the id, the fetch runs once when the screen first composes and again only when
        // courseUnitId changes, not on every recomposition.
        LaunchedEffect(courseUnitId) {
            vm.getCourseUnit(courseUnitId)
        }

        // The Box lets the add button and the warning button sit in opposite corners on top of the
        // scrolling column.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CourseUnitBannerToolBarSection(courseUnit, scrollState)

                // Only updates proposed by others that the user has not voted on yet
                val dataUpdates = courseUnit.dataUpdates.filter { dataUpdate ->
                    dataUpdate.reviewer.id != uiState.user.id &&
                        !(dataUpdate.upVotes + dataUpdate.downVotes).contains(uiState.user.id)
                }
                // Only the filtered list is shown, so an update leaves the section once the user
                // has voted on it and the state holds the new vote lists.
                ProposedDataUpdatesSection(
                    proposedUpdate = dataUpdates,
                    userId = uiState.user.id,
                    onAccept = vm::upVoteReview,
                    onDecline = vm::downVoteReview
                )

                // The tab index selects a title, which then selects the content. For example,
                // index 1 gives "Past Papers", which lists uiState.pastPapers. The tab that opens
                // first comes from uiState.currentlySelected.
                RoundedTabBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    initialPage = uiState.currentlySelected,
                    titles = tabTitles
                ) { tab ->
                    when (tabTitles[tab]) {
                        "Class Notes" -> ClassNotesList(vm, uiState.notes, navController, title = " Class Notes")
                        "Past Papers" -> ClassNotesList(vm, uiState.pastPapers, navController, title = " Past Papers")
                        "Details" -> CourseUnitInfoContent(courseUnit, courseUnit.notesCount)
                    }
                }
            }

            FloatingActionButton(
                onClick = { vm.updateState { it.copy(showUi = it.showUi.copy(shareBottomSheet = true)) } },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                content = CourseUnitScreenComposableSingletons.addResourceIcon
            )

            // Flags wrong information: opens the sheet for proposing a correction to this unit.
            OutlinedButton(
                onClick = { vm.updateState { it.copy(showUi = it.showUi.copy(dataUpdate = true)) } },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
            ) {
                Icon(Icons.Default.Warning, contentDescription = null)
            }
        }

        // The loading dialog is drawn outside the Box, on top of the page, whenever
        // awaiting.loading is set.
        LoadingDialogLottie(showDialog = uiState.awaiting.loading)

        // skipPartiallyExpanded opens the sheet at full height instead of stopping half-way.
        if (uiState.showUi.dataUpdate) ModalBottomSheet(
            onDismissRequest = { vm.updateState { it.copy(showUi = it.showUi.copy(dataUpdate = false)) } },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // A user without a student record gets an empty Student(). The cancel callback clears
            // the same flag as swiping the sheet away, and vm::addDataUpdate receives the
            // proposal.
            ProposeDataUpdateLayout(
                courseUnit.id,
                uiState.user.student ?: Student(),
                courseUnit.getEditableFields(),
                { vm.updateState { it.copy(showUi = it.showUi.copy(dataUpdate = false)) } },
                vm::addDataUpdate
            )
        }

        // The sheet stays composed while the flag is set; the lambda clears the flag, which
        // removes the sheet from composition.
        if (uiState.showUi.shareBottomSheet) ShareDocumentBottomSheet {
            vm.updateState { it.copy(showUi = it.showUi.copy(shareBottomSheet = false)) }
        }
    }
}
