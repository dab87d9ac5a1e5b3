/*
 * Shows an onboarding screen where the user picks topics of interest from a grid of filter chips
 * and then continues. The topic list and loading flag come from the view model's postRegUiState
 * flow. The user's picks are kept in a local remembered list until Continue is pressed. Continue
 * first tells the view model to advance and then passes it the chosen topics. While loading, the
 * grid shows placeholder skeletons instead of chips.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

@Composable
fun AskForUserPreferences(vm: NewUserOnBoardingViewModel) {

    // Modifier order matters here: the rounded background covers the whole column, and the system
    // bar insets are added inside the 16dp padding.
    Column(
    modifier = Modifier
    .fillMaxSize()
    .background(
    color = MaterialTheme.colorScheme.background,
    shape = RoundedCornerShape(16.dp)
    ).padding(16.dp)
    .systemBarsPadding(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(56.dp))

        // collectAsState recomposes this screen on every new emission, so topics is re-read from
        // the latest snapshot each time.
        val postRegistrationState = vm.postRegUiState.collectAsState()
        val topics = postRegistrationState.value.allTopics

        // Fetch the available topics only when none are loaded yet
        LaunchedEffect(Unit) {
            // With Unit as its key, this effect runs only once per entry into composition, so a
            // list that loads later never triggers a second fetch.
            if (topics.isEmpty()) vm.getPossiblePreferencesFor()
        }

        // remember keeps the selection across recompositions but not across a configuration
        // change, because it is not rememberSaveable.
        val selectedTopics = remember { mutableStateListOf<String>() }

        Text(
            text = "Which of these topics might interest you",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleLarge.copy(fontSize = 32.sp),
            textAlign = TextAlign.Center
        )
        Text(
            text = "Select as many topics as you like",
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .alpha(
                    0.4f
                ),
            textAlign = TextAlign.Center
        )
        // Chips flow into five fixed rows within 330dp and the grid scrolls sideways; for example,
        // 12 topics leave roughly two or three chips per row.
        LazyHorizontalStaggeredGrid(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 32.dp)
            .height(330.dp),
            rows = StaggeredGridCells.Fixed(5),
            horizontalItemSpacing = 24.dp,
            content = {
                if (postRegistrationState.value.isLoading) {
                    // Twenty placeholders are shown no matter how many topics eventually arrive.
                    items(20) {
                        SkeletonComposableForPref()
                    }
                } else {
                    items(topics) { topic ->
                        val selected = selectedTopics.contains(topic)
                        Row {
                            // Clicking toggles membership, and the contains check keeps each topic
                            // at most once in the list. Reading the snapshot list makes the chip
                            // recompose when its state flips.
                            FilterChip(selected = selected, onClick = {
                                if (!selectedTopics.contains(topic)) {
                                    selectedTopics.add(topic)
                                } else {
                                    selectedTopics.remove(topic)
                                }
                            }, label = {
                                Text(
                                    modifier = Modifier.padding(vertical = 16.dp),
                                    text = topic
                                )
                            }, border = BorderStroke(0.5.dp, Color.Gray.copy(alpha = 0.5f)))
                        }
                    }
                }
            })

        Spacer(modifier = Modifier.height(16.dp))

        // onNext runs before updateUserData. The button is never disabled, so an empty selection
        // can be submitted.
        Button(
            onClick = { vm.onNext(); vm.updateUserData(selectedTopics = selectedTopics); },
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text("Continue")
        }

        Spacer(modifier = Modifier.height(8.dp))
    }
}
