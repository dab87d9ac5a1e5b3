/*
 * Shows an onboarding screen that asks where the user heard of the app, with one full-width
 * outlined button for each marketing source in the view model's post-registration UI state. On
 * first composition it asks the view model to load the sources if the list is still empty, and the
 * buttons appear once the state flow emits a non-empty list. Tapping a button logs an analytics
 * event named after that source and then calls onNext to advance onboarding.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

@Composable
fun AskHowUserGotApp(vm: NewUserOnBoardingViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
            .padding(16.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(56.dp))
        // Collecting the flow as state makes this column recompose on every new emission, which is
        // how the buttons appear after the sources load.
        val uiState by vm.postRegUiState.collectAsState()
        val context = LocalContext.current
        // Keyed on Unit, this runs once when the screen enters composition and not on each
        // recomposition, so it requests the sources at most once per entry and only when none are
        // already held.
        LaunchedEffect(key1 = Unit, block = {
            if (uiState.marketingSources.isEmpty()) {
                vm.getMarketingSources()
            }
        })
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "Before we move on.. How did you hear about Semester AI?",
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(20.dp))


        uiState.marketingSources.forEach { s ->
            OutlinedButton(
                onClick = { onMarketingSourceClick(context, s, vm) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = Shapes.small,
                border = BorderStroke(0.5.dp, Color.Gray.copy(alpha = 0.5f))
            ) {
                Text(
                    text = s, style = MaterialTheme.typography.bodyMedium
                )
                // The button content is a row, so this weighted spacer fills the leftover width
                // and keeps the label at the start edge instead of centred.
                Spacer(modifier = Modifier.weight(1f, true))
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

private fun onMarketingSourceClick(context: Context,
                                   s: String,
                                   model: NewUserOnBoardingViewModel
) {
    // Only spaces are replaced, so "Friend or family" is logged as
    // "marketing_source_Friend_or_family"; the event is sent before onNext moves the flow on.
    AnalyticsEvent(context, "marketing_source_${s.replace(" ", "_")}")
    model.onNext()
}
