/*
 * Clears the view model's AI suggestions when the owning DisposableEffect is disposed.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.runtime.DisposableEffectResult

class ClearAiSuggestionsEffect(private val viewModel: UniversityDetailsViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.clearAiSuggestions()
    }
}
