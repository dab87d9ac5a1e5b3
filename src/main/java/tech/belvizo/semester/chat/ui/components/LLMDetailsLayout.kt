/*
 * Lists each evaluation of a language model as a name, a dimmed description and a progress bar,
 * spaced 8dp apart in one column.
 */
package tech.belvizo.semester.chat.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.llm.data.LanguageModel

/**
 * One bar per evaluation of the model, filled to its score out of the maximum score.
 */
@Composable
fun LLMStatsLayout(languageModel: LanguageModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // With no evaluations the column is empty and keeps only its vertical padding.
        languageModel.evaluations.forEach { evaluation ->
            Text(
                text = evaluation.userFriendlyName,
                style = MaterialTheme.typography.titleMedium,
            )
            // alpha(0.6f) dims the description below its name.
            Text(
                text = evaluation.description,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.alpha(0.6f),
            )
            // Progress is passed as a lambda of score over maxScore, so it is read when the bar
            // draws. A score equal to maxScore fills the bar.
            LinearProgressIndicator(
                progress = { (evaluation.score / evaluation.maxScore).toFloat() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp),
            )
        }
    }
}
