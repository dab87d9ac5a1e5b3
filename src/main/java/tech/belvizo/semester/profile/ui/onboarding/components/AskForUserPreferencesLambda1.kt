/*
 * Declares a composable with an empty body, so calling it emits no UI.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.runtime.Composable

@Composable
private fun AskForUserPreferencesLambda1() {

}
