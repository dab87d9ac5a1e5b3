/*
 * Renders the word "Caution" in the theme's titleMedium text style, so it reads as a heading.
 */
package tech.belvizo.semester.course.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun CautionLabel() {
    Text("Caution", style = MaterialTheme.typography.titleMedium)
}
