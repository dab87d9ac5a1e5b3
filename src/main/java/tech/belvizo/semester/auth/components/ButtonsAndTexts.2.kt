/*
 * Fixed composable lambdas draw the register and sign-in button captions and two auth screen
 * headings. All four are extensions on AnimatedVisibilityScope, so any of them fits an
 * AnimatedVisibility content slot.
 */
package tech.belvizo.semester.auth.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import tech.belvizo.semester.app.ui.theme.materialTypography

internal val registerButtonText: @Composable AnimatedVisibilityScope.() -> Unit = { Text(text = "Register") }
internal val signInButtonText: @Composable AnimatedVisibilityScope.() -> Unit = { Text(text = "Sign In") }
/**
 * Only the two headings set titleLarge from the app theme; the button captions keep the default
 * text style of the surrounding scope.
 */
internal val createAccountTitle: @Composable AnimatedVisibilityScope.() -> Unit = { Text(text = "Create a New Account", style = materialTypography.titleLarge) }
internal val signInSubtitle: @Composable AnimatedVisibilityScope.() -> Unit = { Text(text = "Sign In to continue", style = materialTypography.titleLarge) }
