/*
 * Keeps two composable lambdas as fields of a singleton object, so each is built once and every
 * caller reuses the same instance. One shows a Lottie animation inside an animated-visibility
 * block; the other is a text label for a row.
 */
package tech.belvizo.semester.auth.auth_page

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView

internal object RegistrationPageComposableSingletons {
  internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.height(200.dp)) {
      // The Box's fixed 200 dp height sets the vertical space the animation gets, loaded from a
      // raw resource.
      LottieView(compositionSpec = LottieCompositionSpec.RawRes(R.raw.student_writing))
    }
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text("Sign into an existing account")
  }
}
