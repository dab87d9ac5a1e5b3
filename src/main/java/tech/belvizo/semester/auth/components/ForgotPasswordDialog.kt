package tech.belvizo.semester.auth.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import B0.d_2
import E0.Q0_2
import H4.i_2
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.materialTypography

internal val recoveryEmailLabel: @Composable () -> Unit = { Text(text = "Email", style = materialTypography.m) }
internal val recoveryEmailIcon: @Composable () -> Unit = { Icon(imageVector = d_2.a(), contentDescription = "Email", modifier = i_2.d(androidx.compose.foundation.layout.f_2.l(Modifier, 24f), 0.6f)) }
/**
 * The text is read from resources at composition, so it follows the device locale, unlike the
 * fixed English strings beside it.
 */
internal val sendRecoveryEmailText: @Composable AnimatedVisibilityScope.() -> Unit = { Text(text = stringResource(R.string.send_recovery_email)) }
/**
 * No progress value is given, so the indicator spins without end.
 */
internal val sendingProgressIndicator: @Composable AnimatedVisibilityScope.() -> Unit = { CircularProgressIndicator(color = Q0_2.a_6.current.b) }
