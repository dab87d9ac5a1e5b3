/*
 * Keeps one hint text for an animated-visibility slot, prompting the user to expand a set of
 * images.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object ComposableSingletonsProposedDataUpdatesSection {
    
	/**
	 * The alpha of 0.4 dims the bold 12sp hint, and fillMaxWidth gives the centered alignment the
	 * full width to center across.
	 */
	internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
			Text("Click the set of images to Expand", modifier = Modifier.alpha(0.4f).fillMaxWidth(), fontSize = 12.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center) }

}
