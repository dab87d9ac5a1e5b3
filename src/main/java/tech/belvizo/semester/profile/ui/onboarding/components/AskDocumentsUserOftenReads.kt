/*
 * Asks which kinds of documents the user often reads and shows one outlined button per fixed
 * label. Tapping any label builds an AnalyticsEvent named after that label and then advances
 * onboarding through vm.onNext(). A single tap both records the choice and moves on, so only one
 * label can be chosen.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

/**
 * Shown top to bottom in this order. Each entry also forms part of an analytics event name, so
 * renaming a label changes the event it reports.
 */
private val commonlyReadDocuments: List<String> = listOf(
    "Class Notes",
    "Work Documents",
    "Textbooks",
    "Books and Novels",
    "Articles",
    "Reports",
    "Journals",
    "Research Papers",
    "Other",
)

@Composable
fun AskDocumentsUserOftenReads(
    vm: NewUserOnBoardingViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, shape = RoundedCornerShape(16.dp))
            .padding(16.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(56.dp))

        // Read here in composition because the onClick lambda is not composable and cannot access
        // LocalContext itself.
        val context = LocalContext.current

        Spacer(Modifier.height(8.dp))

        Text(
            text = "Alright! So what documents do you often read?",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(20.dp))

        commonlyReadDocuments.forEach { documents ->
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(1f).height(48.dp),
                onClick = {
                    AnalyticsEvent(context, "common_document_${documents.replace(" ", "_")}")
                    vm.onNext()
                },
                border = BorderStroke(.5.dp, Color.Black.copy(alpha = 0.5f)),
                shape = shapes.small
            ) {
                Text(
                    documents,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Takes up the leftover width in the button's row, pushing the label to the start
                // instead of the default centre.
                Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.height(12.dp))
        }

        Spacer(Modifier.height(16.dp))
    }
}
