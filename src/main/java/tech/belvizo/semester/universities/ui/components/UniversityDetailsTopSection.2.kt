/*
 * Draws the top of a university details screen: a cropped cover photo, a back button and, for
 * users enrolled in the shown university, an edit button that opens a bottom sheet for proposing
 * data corrections. All state comes from the view model's uiState. The edit button and the sheet
 * both work through the flag showUi.proposeUpdates, set and cleared with vm.updateState, and the
 * sheet is drawn only while that flag is true. The edit button is also registered as a reveal
 * target, so an active reveal overlay can highlight it, and a click through that overlay opens the
 * same sheet.
 */
package tech.belvizo.semester.universities.ui.components

import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealShape
import com.svenjacobs.reveal.RevealState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.theme.rainbowBorder
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.core.data.models.student
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel

/**
 * Declared on RevealScope because the edit button calls revealable; visibility and hiding of the
 * overlay are read from the revealState argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RevealScope.UniversityDetailsTopSection(
    image: String,
    coverPhoto: ImageItem,
    revealState: RevealState,
    vm: UniversityDetailsViewModel,
    onNavigateUp: () -> Unit
) {
    // Collected as Compose state, so each new emission recomposes the enrollment check and the
    // sheet condition with the latest values.
    val uiState by vm.uiState.collectAsState()
    // Needed because revealState.hide() suspends, while the reveal click callback is a plain
    // lambda.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Children stack in order: the image, then the button row pinned to the top-start over it,
    // then the sheet when the flag is set.
    Box(
        Modifier.fillMaxWidth(),
        content = {
            AsyncImage(
                model = coverPhoto.imageUrl,
                contentDescription = coverPhoto.altText,
                Modifier
                    .fillMaxWidth()
                    .height(116.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp)
                            )
                        )
                    ),
                contentScale = ContentScale.Crop
            )
            Row(
                Modifier.fillMaxWidth().align(Alignment.TopStart).padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Always shown at half opacity; it only forwards to the caller's onNavigateUp.
                OutlinedIconButton(
                    onClick = { onNavigateUp() },
                    Modifier.alpha(0.5f)
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // The border is added, and the alpha raised to 1, only while revealState.isVisible
                // holds; otherwise the button stays at half opacity.
                var modifier: Modifier = Modifier
                // isVisible is read during composition, so the border appears and disappears as
                // the overlay shows and hides.
                if (revealState.isVisible) {
                    modifier = modifier.rainbowBorder(shape = CircleShape)
                }

                // With no enrollment this is null, so the edit button is hidden unless
                // university.id is also null.
                val enrolledUniId = uiState.user.enrollment?.universityId
                // For example, an enrollment universityId equal to the current university's id
                // shows the button, and any other id hides it.
                if (enrolledUniId == uiState.university.id) {
                    // A normal click only sets proposeUpdates, which opens the sheet below.
                    OutlinedIconButton(
                        onClick = {
                            vm.updateState { copy(showUi = showUi.copy(proposeUpdates = true)) }
                        },
                        modifier = modifier
                            .alpha(if (revealState.isVisible) 1f else 0.5f)
                            // Reveal target: a click closes the overlay, completes the pending event and opens the sheet
                            .revealable("flag_wrong_information", RevealShape.Circle, PaddingValues(2.dp)) {
                                // hide runs in a coroutine and is not awaited, so the two steps
                                // below run right away in the same callback.
                                scope.launch { revealState.hide() }
                                // Reads vm.uiState.value rather than the collected uiState, so the
                                // handler current at click time is used; if none is set, nothing
                                // is completed.
                                vm.uiState.value.eventHandler?.completeEvent()
                                vm.updateState { copy(showUi = showUi.copy(proposeUpdates = true)) }
                            },
                    ) {
                        Icon(Icons.Outlined.Edit, contentDescription = null)
                    }
                }
            }
            if (uiState.showUi.proposeUpdates)
                ModalBottomSheet(
                    onDismissRequest = {
                        vm.updateState { copy(showUi = showUi.copy(proposeUpdates = false)) }
                    },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    dragHandle = { BottomSheetDefaults.DragHandle() }
                ) {
                    // A user with no student data gets a default Student(), and submissions go
                    // straight to vm.addDataReview with this university's id and editable fields.
                    ProposeDataUpdateLayout(
                        entityId = uiState.university.id,
                        userData = uiState.user.student ?: Student(),
                        uiState.university.editableFields,
                        onDismiss = {
                            vm.updateState { copy(showUi = showUi.copy(proposeUpdates = false)) }
                        },
                        onSubmit = vm::addDataReview
                    )
                }
        }
    )
}
