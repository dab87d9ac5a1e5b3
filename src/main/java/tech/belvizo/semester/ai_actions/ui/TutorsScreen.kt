/*
 * Shows a scrolling screen of tutors taken from the view model's state in a three-column grid.
 * Submitting a search passes the query to the model's filterTutors. Tapping a card stores that
 * tutor in local selectedTutor state, and a non-null selection opens the details dialog.
 * Dismissing the dialog clears the selection. Proceeding navigates to the chat route with the
 * tutor's id, and the back arrow navigates up.
 */
package tech.belvizo.semester.ai_actions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import tech.belvizo.semester.app.ui.components.CustomSearchBar
import tech.belvizo.semester.app.ui.components.Toolbar
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.tutors.ui.ChatWithTutorRoute
import tech.belvizo.semester.tutors.ui.TutorCard
import tech.belvizo.semester.tutors.ui.TutorDetailsDialog

@Composable
fun TutorsScreen(
    navController: NavController = rememberNavController(),
    model: TutorsViewModel = hiltViewModel()
) {

    // Collected as Compose state, so the grid redraws whenever the model emits a new state, such
    // as after filterTutors changes the tutors list.
    val uiState by model.uiState.collectAsState()
    // Holds the last submitted query across recompositions; plain remember does not keep it once
    // the screen leaves composition.
    var searchQuery by remember { mutableStateOf("") }
    // Null means no dialog; any non-null value shows the details dialog for that tutor.
    var selectedTutor by remember { mutableStateOf<Tutor?>(null) }

    // Bounded height so the lazy grid can live inside the scrolling column
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .heightIn(max = 50000.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Copied into a local val so the null check smart-casts, and the lambdas below capture
        // this tutor rather than re-reading the delegated state.
        val tutor = selectedTutor
        if (tutor != null)
            TutorDetailsDialog(tutor = tutor,
                {
                    selectedTutor = null
                },
                onProceed = {
                    navController.navigate(
                        ChatWithTutorRoute(tutor.id)
                    )
                })

        // Top bar
        Toolbar(
            navigationIcon = {
                IconButton(
                    onClick = {
                        navController.navigateUp()
                    }) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, "")
                }
            },
            title = "AI Tutors"
        ) {
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Filtering runs only when a query is submitted through onSearch; the empty onTextChange
        // means typing alone leaves the grid unchanged.
        CustomSearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            placeholder = "Search for an A.I Tutor",
            onSearch = { newValue -> searchQuery = newValue; model.filterTutors(searchQuery) },
            onTextChange = {}
        )

        Spacer(modifier = Modifier.height(16.dp))

        // With three fixed columns, 16.dp gaps and no horizontal content padding, a 360dp-wide
        // grid gives each column (360 − 32) / 3 ≈ 109dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Lays out the tutors list, not allTutors; an empty list renders no cards.
            items(uiState.tutors) {
                // Each card's click stores the tutor for that cell as the selection.
                TutorCard(tutor = it, onClick = {
                    selectedTutor = it
                })
            }
        }

        // Adds 200dp of empty space after the grid inside the scrolling column; the transparent
        // background draws nothing.
        Spacer(
            modifier = Modifier
                .background(Color.Transparent)
                .height(200.dp)
        )
    }
}
