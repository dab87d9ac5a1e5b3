/*
 * Holds the immutable state HelpScreen reads for its submission dialogs and error toasts.
 */
package tech.belvizo.semester.feedback.ui

import tech.belvizo.semester.core.data.models.User

/**
 * An empty error means there is nothing to report.
 */
data class HelpUiState(
    val user: User = User(),
    val requireRecentLogIn: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasSubmitted: Boolean = false,
    val error: String = ""
)
