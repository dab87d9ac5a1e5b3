package tech.belvizo.semester.auth.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import B0.q_2
import H4.i_2
import K4.P_2

internal val passwordLabel: @Composable () -> Unit = { Text(text = "Password", modifier = androidx.compose.foundation.layout.e_2.f(Modifier, 0f), fontSize = P_2.h(14)) }
internal val passwordIcon: @Composable () -> Unit = { Icon(imageVector = q_2.a(), contentDescription = "Password", modifier = i_2.d(androidx.compose.foundation.layout.f_2.l(Modifier, 20f), 0.7f)) }
internal val confirmPasswordLabel: @Composable () -> Unit = { Text(text = "Confirm Password") }
/**
 * This builds the same icon as passwordIcon, description included. The two are separate values, so
 * a change to one does not reach the other.
 */
internal val confirmPasswordIcon: @Composable () -> Unit = { Icon(imageVector = q_2.a(), contentDescription = "Password", modifier = i_2.d(androidx.compose.foundation.layout.f_2.l(Modifier, 20f), 0.7f)) }
