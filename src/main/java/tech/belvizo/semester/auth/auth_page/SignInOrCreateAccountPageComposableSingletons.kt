package tech.belvizo.semester.auth.auth_page

import E0.S5_2
import G.n_2
import H4.i_2
import M1.h_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import common.I_2
import app.ops.s0_2

internal object SignInOrCreateAccountPageComposableSingletons {
  /**
   * Both calls below start from the same empty Modifier, so the settings chained for one never
   * reach the other.
   */
  internal val lambda_1: @Composable I_2.() -> Unit = {
    val modifier: Modifier = Modifier
    val fraction = 0.5f
    val horizontal = 16f
    val vertical = 8f
    S5_2.b(text = "Login or create an account to get started", modifier =
        e_2.g(i_2.d(modifier, fraction), horizontal, vertical), textAlign = h_2(3))
    n_2.c(currentComposer, f_2.f(modifier,
        16f))
  }

  internal val lambda_2: @Composable s0_2.() -> Unit = {
    S5_2.b("Log In")
  }

  internal val lambda_3: @Composable s0_2.() -> Unit = {
    S5_2.b("Sign Up")
  }
}
