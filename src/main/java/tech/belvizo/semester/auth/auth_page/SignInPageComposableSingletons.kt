package tech.belvizo.semester.auth.auth_page

import E0.S5_2
import Fd.V_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ops.s0_2
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.materialTypography

internal object SignInPageComposableSingletons {
  /**
   * Unlike the other labels here, this text comes from the forgot_password string resource rather
   * than a literal.
   */
  internal val lambda_1: @Composable s0_2.() -> Unit = {
    S5_2.b(text = V_2.J(currentComposer, R.string.forgot_password), style = materialTypography.o)
  }

  internal val lambda_2: @Composable s0_2.() -> Unit = {
    S5_2.b("Create An Account")
  }

  internal val lambda_3: @Composable s0_2.() -> Unit = {
    S5_2.b("Okay")
  }
}
