/*
 * Shows tutors as a horizontal row of cards inside a dashboard page section. Tapping a card stores
 * that tutor as the selection, which opens a details dialog. The dialog's proceed action navigates
 * to a chat with that tutor by id. The section header's see-more action and the row's trailing
 * see-more item both open the full tutors page.
 */
package tech.belvizo.semester.tutors.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.R
import tech.belvizo.semester.ai_actions.ui.components.SeeMoreActionsUi
import tech.belvizo.semester.dashboard.components.PageSection
import tech.belvizo.semester.tutors.domain.models.Tutor

@Composable
internal fun TutorsDashboardSection(
    tutors: List<Tutor>,
    navController: NavController,
) {
    PageSection(
        title = R.string.tutors,
        seeMore = true,
        seeMoreClick = { navController.navigate(TutorsPageRoute()) }
    ) {
        // Null means no dialog is shown; the value is remembered, so it survives recomposition but
        // not this section leaving composition.
        var selectedTutor by remember { mutableStateOf<Tutor?>(null) }
        selectedTutor?.let {
            TutorDetailsDialog(
                tutor = it,
                onDismissRequest = { selectedTutor = null },
                onProceed = { navController.navigate(ChatWithTutorRoute(it.id)) },
            )
        }
        LazyRow(
            modifier = Modifier.padding(bottom = 12.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (tutors.isNotEmpty()) {
                items(tutors.size) { index ->
                    tutors[index].let { tutor ->
                        TutorCard(
                            tutor = tutor,
                            onClick = { selectedTutor = tutor },
                        )
                    }
                }
                // The trailing see-more entry is added only after at least one tutor card.
                item {
                    SeeMoreActionsUi { navController.navigate(TutorsPageRoute()) }
                }
            } else {
                // With no tutors the row holds one empty item and no see-more entry.
                item {}
            }
        }
    }
}
