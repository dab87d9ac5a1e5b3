/*
 * Shows a shimmering placeholder while audio loads: a 32dp circle next to a thin bar that fills
 * the rest of the row, both drawn with shimmerEffect. PresentationInteractionsLoadingLayouts shows
 * or hides that placeholder from its visible flag, fading it in and out.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.shimmerEffect

@Composable
fun AudioLoadingUi() {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Clipping comes before shimmerEffect, so whatever that effect draws stays inside the
        // circle.
        Box(modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .shimmerEffect())
        Spacer(Modifier.size(16.dp))
        // fillMaxWidth here takes the width left after the circle and spacer. Clipping a 14dp-tall
        // box to CircleShape gives it rounded, pill-shaped ends.
        Box(modifier = Modifier
            .height(14.dp)
            .fillMaxWidth()
            .clip(CircleShape)
            .shimmerEffect())
    }
}
@Composable
fun PresentationInteractionsLoadingLayouts(visible : Boolean){
    // When visible becomes false, the fade-out plays before the placeholder leaves composition.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        AudioLoadingUi()
    }
}
