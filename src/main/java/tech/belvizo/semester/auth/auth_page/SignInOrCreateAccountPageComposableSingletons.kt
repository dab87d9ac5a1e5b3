/*
 * Holds three composable lambdas in a singleton object, so each is created once and shared. One is
 * an intro message for an animated-visibility block; the other two are row-scoped button labels.
 */
package tech.belvizo.semester.auth.auth_page

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope

internal object SignInOrCreateAccountPageComposableSingletons {
  /**
   * Alpha 0.5 halves the text's opacity. The 16 dp horizontal and 8 dp vertical padding come from
   * the float locals converted with dp. The trailing 16 dp Spacer leaves a gap below the text.
   */
  internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
    val modifier: Modifier = Modifier
    val fraction = 0.5f
    val horizontal = 16f
    val vertical = 8f
    Text(text = "Login or create an account to get started", modifier =
        modifier.alpha(fraction).padding(horizontal = horizontal.dp, vertical = vertical.dp), textAlign = TextAlign.Center)
    Spacer(modifier.height(
        16.dp))
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text("Log In")
  }

  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text("Sign Up")
  }
}
