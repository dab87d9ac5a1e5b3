package tech.belvizo.semester.dashboard.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the banner's join button
internal val joinUniversityButtonContent: @Composable RowScope.() -> Unit = {
  Text("Join your Course Community")
}

// Close icon of the banner
internal val joinUniversityCloseIcon: @Composable () -> Unit = {
  Icon(
    Icons.Default.Close,
    contentDescription = "Close",
    tint = MaterialTheme.colorScheme.onPrimary,
  )
}
