package tech.belvizo.semester.auth.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import B0.d_2
import H4.i_2
import tech.belvizo.semester.app.ui.theme.materialTypography

internal val firstNameLabel: @Composable () -> Unit = { Text(text = "First Name") }
internal val lastNameLabel: @Composable () -> Unit = { Text(text = "Last Name") }
internal val emailLabel: @Composable () -> Unit = { Text(text = "Email", style = materialTypography.m) }
/**
 * This uses the same image and description as recoveryEmailIcon, but with 20f and 0.7f instead of
 * 24f and 0.6f. Editing one does not change the other.
 */
internal val emailIcon: @Composable () -> Unit = { Icon(imageVector = d_2.a(), contentDescription = "Email", modifier = i_2.d(androidx.compose.foundation.layout.f_2.l(Modifier, 20f), 0.7f)) }
internal val phoneNumberLabel: @Composable () -> Unit = { Text(text = "Phone Number") }
