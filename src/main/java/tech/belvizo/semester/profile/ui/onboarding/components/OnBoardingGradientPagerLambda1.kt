/*
 * Draws a padded "Continue" label, callable only inside a row content block.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.OnBoardingGradientPagerLambda1() {
    // The padding is inside the Text's bounds, adding 32 dp on each side and 8 dp above and below.
    Text(text = "Continue", modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp))
}
