/*
 * Previews a consent prompt for background university research. A padded column shows an
 * explanatory paragraph, then a 20dp gap, then a row holding Yes and No outlined buttons. Both
 * buttons have empty click handlers, so the preview records no answer.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview
fun UniversityResearchAgentUis() {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // System.lineSeparator() is a newline on Android. The closing question therefore
            // starts on its own line, with a leading space left over from the surrounding text.
            Text(
                text = "Once you submit an entry (a course unit or activity for a university) with the AI Assistant, university research is automatically done in the background with the help of an AI Agent. For example if you add an entry for Mathematics in Computer Engineering at Hitech University (Example University), our AI Agent searches online for information about Mathematics in Computer Engineering at Example University. ${System.lineSeparator()} Please, allow these searches?",
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The Row sets no arrangement or spacing, so the two buttons sit side by side at the start
        // with no gap.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            OutlinedButton(onClick = {}) {
                Text(
                    text = "Yes",
                )
            }
            OutlinedButton(onClick = {}) {
                Text(
                    text = "No",
                )
            }
        }
    }
}
