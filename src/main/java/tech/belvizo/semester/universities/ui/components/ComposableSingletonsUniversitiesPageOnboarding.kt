/*
 * Supplies reveal-overlay content that passes each revealed key on to
 * UniversitiesPageOnBoardingLayouts.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.runtime.Composable
import com.svenjacobs.reveal.RevealOverlayScope

object ComposableSingletonsUniversitiesPageOnboarding {
    
	internal val lambda1: @Composable RevealOverlayScope.(Any) -> Unit =
		@Composable {
			UniversitiesPageOnBoardingLayouts(it)

		}

}
