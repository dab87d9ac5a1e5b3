package tech.belvizo.semester.auth.auth_page

import E0.S5_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.I_2
import app.ops.s0_2
import t5.p_2
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView

/**
 * Each lambda is created once and shared by every use, because none of them captures state from a
 * caller.
 */
internal object RegistrationPageComposableSingletons {
  internal val lambda_1: @Composable I_2.() -> Unit = {
    Box(modifier = f_2.f(Modifier, 200f)) {
      // Renaming or removing raw/student_writing breaks this reference at compile time.
      LottieView(composition = p_2.e_2(R.raw.student_writing))
    }
  }

  internal val lambda_2: @Composable s0_2.() -> Unit = {
    S5_2.b("Sign into an existing account")
  }
}
