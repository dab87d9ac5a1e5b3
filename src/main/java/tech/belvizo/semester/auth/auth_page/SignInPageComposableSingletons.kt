/*
 * Stores three row-scoped text lambdas in a singleton object, so each is created once and reused.
 */
package tech.belvizo.semester.auth.auth_page

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.materialTypography

internal object SignInPageComposableSingletons {
  /**
   * Unlike the two fixed English labels below, this text is looked up from string resources during
   * composition and uses the labelSmall style from materialTypography.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.forgot_password), style = materialTypography.labelSmall)
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text("Create An Account")
  }

  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text("Okay")
  }
}
