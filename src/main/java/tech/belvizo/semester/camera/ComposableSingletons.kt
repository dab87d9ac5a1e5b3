package tech.belvizo.semester.camera

import A0.o_2
import a1.V_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each lambda is stored once as a val in this object, so every use shares the same instance.
 */
public object `ComposableSingletons$CameraPermissionsNeededScreenKt` {
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = "Grant camera permission")
  }
}

public object `ComposableSingletons$CameraEventUiKt` {
  /**
   * The content description is the text accessibility services read for the back icon.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
        imageVector = o_2.a(),
        contentDescription = "navigate back",
        tint = V_2.f
    )
  }

  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(text = "Retake Image")
  }

  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(text = "Continue")
  }
}
