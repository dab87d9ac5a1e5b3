/*
 * Suspending timer that sets the aiModifier flag on for 7000 ms, then off, only when the state has
 * inferred courses.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun runAiModifierTimer(
    uiState: State<UniversityDetailsUiState>,
    aiModifier: MutableState<Boolean>,
) {
    if (uiState.value.inferredCourses.isEmpty()) return

    aiModifier.value = true
    // If the coroutine is cancelled during this delay, the reset below is skipped and the flag
    // stays true.
    delay(7000)
    aiModifier.value = false
}
