/*
 * Shows a full-width Continue button in a padded, centred column. Tapping it hands control to the
 * view model to move past the current pager page.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.presentation.ui.PresentationViewModel

@Composable
fun MoveToNextPageUi(vm: PresentationViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // LocalContext can only be read during composition. The context is captured here and later
        // passed by the click lambda to continueFromCurrentPagerPage.
        val context = LocalContext.current

        Button(
            onClick = { vm.continueFromCurrentPagerPage(context) },
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(text = "Continue")
        }
    }
}
