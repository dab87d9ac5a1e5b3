/*
 * Defines the label and lock-icon slots for the password and confirm-password fields as composable
 * lambdas with no receiver.
 */
package tech.belvizo.semester.auth.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This label fixes its font size at 14.sp, and its 0.dp padding adds no space around the text.
 */
internal val passwordLabel: @Composable () -> Unit = { Text(text = "Password", modifier = Modifier.padding(0.dp), fontSize = 14.sp) }
internal val passwordIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Lock, contentDescription = "Password", modifier = Modifier.size(20.dp).alpha(0.7f)) }
internal val confirmPasswordLabel: @Composable () -> Unit = { Text(text = "Confirm Password") }
/**
 * Same lock icon, size and alpha as passwordIcon, and also described as "Password", so screen
 * readers announce both icons the same way.
 */
internal val confirmPasswordIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Lock, contentDescription = "Password", modifier = Modifier.size(20.dp).alpha(0.7f)) }
