/*
 * Supplies the label and leading-icon slots for the name, email and phone fields as composable
 * lambdas with no receiver, the shape that Material3 text fields take for their label and icon
 * slots.
 */
package tech.belvizo.semester.auth.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Email
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.materialTypography

internal val firstNameLabel: @Composable () -> Unit = { Text(text = "First Name") }
internal val lastNameLabel: @Composable () -> Unit = { Text(text = "Last Name") }
/**
 * Of the labels here, only the email label sets a style, labelLarge; the rest use the default.
 */
internal val emailLabel: @Composable () -> Unit = { Text(text = "Email", style = materialTypography.labelLarge) }
/**
 * The icon is shrunk to 20.dp and drawn at 70% opacity, which dims it next to the field text.
 */
internal val emailIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Email, contentDescription = "Email", modifier = Modifier.size(20.dp).alpha(0.7f)) }
internal val phoneNumberLabel: @Composable () -> Unit = { Text(text = "Phone Number") }
