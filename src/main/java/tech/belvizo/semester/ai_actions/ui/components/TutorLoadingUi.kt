/*
 * Shows a loading placeholder for a tutor: a centered, clickable tutor account icon above a
 * shimmering rounded bar that stands in for text, with onClick doing nothing unless a handler is
 * passed.
 */
package tech.belvizo.semester.ai_actions.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.shimmerEffect

@Composable
fun TutorLoadingUi(onClick: () -> Unit = {}) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Modifier order sets the touch area: the 84dp width comes first, then 6dp bottom padding
        // and 2dp padding are applied before clickable, so only the inner 80dp-wide region
        // responds to taps.
        Box(
            Modifier
                .width(84.dp)
                .padding(bottom = 6.dp)
                .align(Alignment.CenterHorizontally)
                .padding(2.dp)
                .clickable { onClick() }
        ) {
            // The 68dp icon is pinned to the box's top center, leaving the padding below it.
            Icon(
                painter = painterResource(id = R.drawable.account),
                contentDescription = "tutor",
                modifier = Modifier
                    .size(68.dp)
                    .align(Alignment.TopCenter)
            )
        }
        // placeholder bar below the tutor icon
        Box(
            Modifier
                .width(68.dp)
                .height(12.dp)
                .shimmerEffect(cornerRadius = 8.dp)
        )
    }

}
