/*
 * Provides content for the university details onboarding. One entry hands the reveal overlay's key
 * to UniversityDetailsPageOnBoardingLayouts. The other is a centered intro panel with a title, an
 * explanatory paragraph and a Lottie animation. Both are stored once in the object and passed
 * wherever a composable slot is expected.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.svenjacobs.reveal.RevealOverlayScope
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import com.airbnb.lottie.compose.LottieCompositionSpec

object ComposableSingletonsUniversityDetailsPageOnBoarding {
    
	internal val lambda1: @Composable RevealOverlayScope.(Any) -> Unit =
		@Composable {
			// The key arrives typed as Any and is passed on unchanged, so any choice made per key
			// happens in the layouts function.
			UniversityDetailsPageOnBoardingLayouts(it)

		}

	/**
	 * Runs with BoxScope as receiver but uses none of its members; the content is centered inside 16dp
	 * padding.
	 */
	internal val lambda2: @Composable BoxScope.() -> Unit = {
		Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
			// Title and body both use onSecondaryContainer, the color Material pairs with a
			// secondaryContainer background. The title keeps titleLarge sizing but with a light
			// weight.
			Text(text = "Share Information and Resources", modifier = Modifier.padding(all = 8.dp), color = MaterialTheme.colorScheme.onSecondaryContainer, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Light))
			
		 	// The text is built from four literals joined with +. The third ends without a space
		 	// and the fourth begins with one, so the sentences stay separated.
		 	Text(text ="Universities in the semester App provide a space where people can come together to study and share learning resources and material. " +
						"Semester AI helps students find and add their course in their respective learning institution and makes it easy to study with friends and class mates. " +
						"Since this is an open space, you are free to contribute information or resources to make them readily available to you and your class mates or friends." +
						" This will greatly improve the quality of the information available for everyone and make studying easier and more fun."
			 , modifier = Modifier.padding(all = 8.dp)
			 , color = MaterialTheme.colorScheme.onSecondaryContainer, textAlign = TextAlign.Center)
			
			// This adds 8dp on top of the body text's own 8dp padding before the animation.
			Spacer(modifier = Modifier.height(8.dp))
		 	// The size modifier fixes the animation to a 200dp square, so the panel's height does
		 	// not depend on the raw resource's own dimensions.
		 	LottieView(modifier = Modifier.size(200.dp), compositionSpec = LottieCompositionSpec.RawRes(R.raw.classroom_showcase_lottie))
		}
	 }

}
