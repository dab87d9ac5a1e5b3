package tech.belvizo.semester.universities.ui.components

import androidx.compose.runtime.Composable
import onboarding.PageOnBoardingScope

object ComposableSingletonsUniversitiesPageOnboarding {
    
	/**
	 * The page argument is typed Any and passed through unchanged.
	 */
	internal val lambda1: @Composable PageOnBoardingScope.(Any) -> Unit =
		@Composable {
			UniversitiesPageOnBoardingLayouts(it)

		}

}
