/*
 * Provides slot contents for a password-recovery form: an email label and icon with no receiver,
 * plus two AnimatedVisibilityScope lambdas for the send button, one showing a caption and one
 * showing a progress spinner.
 */
package tech.belvizo.semester.auth.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.materialTypography

internal val recoveryEmailLabel: @Composable () -> Unit = { Text(text = "Email", style = materialTypography.labelLarge) }
/**
 * Unlike emailIcon, this icon is 24.dp and drawn at 60% opacity.
 */
internal val recoveryEmailIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Email, contentDescription = "Email", modifier = Modifier.size(24.dp).alpha(0.6f)) }
/**
 * The caption comes from a string resource, so it follows the device locale, while the other texts
 * in this package are fixed English.
 */
internal val sendRecoveryEmailText: @Composable AnimatedVisibilityScope.() -> Unit = { Text(text = stringResource(R.string.send_recovery_email)) }
/**
 * The spinner is tinted onPrimary, the theme colour for content drawn on a primary-coloured
 * surface such as a filled button.
 */
internal val sendingProgressIndicator: @Composable AnimatedVisibilityScope.() -> Unit = { CircularProgressIndicator(color = MaterialTheme.colorScheme.onPrimary) }
