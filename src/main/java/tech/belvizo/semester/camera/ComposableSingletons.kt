/*
 * Holds prebuilt composable lambdas for the camera screens: a button label asking for camera
 * permission, a white close icon for navigating back, and labels for retaking an image or
 * continuing. Each lambda is a val of a Kotlin object, so it is built once when that object first
 * loads and then reused.
 */
package tech.belvizo.semester.camera

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

public object `ComposableSingletons$CameraPermissionsNeededScreenKt` {
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = "Grant camera permission")
  }
}

public object `ComposableSingletons$CameraEventUiKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "navigate back",
        tint = Color.White
    )
  }

  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(text = "Retake Image")
  }

  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(text = "Continue")
  }
}
