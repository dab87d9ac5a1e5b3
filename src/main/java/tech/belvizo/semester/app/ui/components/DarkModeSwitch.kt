/*
 * Draws a stateless Material 3 switch that shows a dark or light theme icon inside its thumb. The
 * darkMode argument fully decides the checked state and the icon, and a toggle only calls onClick.
 * The caller has to flip the darkMode value it passes in, or the switch stays where it is.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons.Image2
import icons.black_theme_screen
import icons.white_theme_screen

@Composable
fun ThemeSwitch(
    darkMode : Boolean,
    onClick :  () -> Unit,
) {
    // The new checked value from onCheckedChange is ignored, so onClick takes no argument and only
    // the caller's state decides the position.
    Switch(
        checked = darkMode,
        onCheckedChange = { onClick() },
        thumbContent = {
            if (darkMode) {
                // Sized to SwitchDefaults.IconSize so the vector fits inside the thumb.
                Icon(
                    imageVector = Image2.black_theme_screen,
                    contentDescription = "Dark Mode",
                    modifier = Modifier.size(SwitchDefaults.IconSize)
                )
            } else {
                Icon(
                    imageVector = Image2.white_theme_screen,
                    contentDescription = "Light Mode",
                    modifier = Modifier.size(SwitchDefaults.IconSize)
                )
            }
        },
        colors = SwitchDefaults.colors(
            uncheckedTrackColor = MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
            uncheckedBorderColor = MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
            uncheckedIconColor = MaterialTheme.colorScheme.scrim,
            uncheckedThumbColor = MaterialTheme.colorScheme.surface,
            checkedTrackColor = MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
            checkedBorderColor = MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
            checkedIconColor = MaterialTheme.colorScheme.primary,
            checkedThumbColor = MaterialTheme.colorScheme.surface,
        ),
    )
}
