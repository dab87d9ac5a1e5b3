/*
 * Lays out a single onboarding page from an OnBoarding description. A full-size column runs a
 * vertical gradient from the theme's primary container colour at the top to its background colour
 * at the bottom, and centres its children. Those children are a Lottie animation, followed by the
 * text block and button wrapped in OnBoardingContentBackground. Everything shown comes from the
 * OnBoarding value, and advancing is left entirely to the caller's onNext.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.profile.ui.onboarding.OnBoarding

/**
 * One onboarding page: the page's animation over a gradient, then its title, subtitle and
 * explanation on a card with a Continue button that calls onNext.
 */
@Composable
fun GradientPager(
    onBoarding: OnBoarding,
    modifier: Modifier = Modifier,
    onNext: () -> Unit
) {
    // The caller's modifier is applied first, so size and background below are added to whatever
    // it already sets.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.background)
                )
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation's square size in dp, its raw resource and its repeat count all come from
        // the OnBoarding entry, so each page can differ.
        LottieView(
            modifier = Modifier.size(onBoarding.size.dp),
            rawRes = onBoarding.lottie,
            iterations = onBoarding.iterations
        )
        OnBoardingContentBackground {
            // Title, subtitle and explanation step down through headline, title and body styles,
            // all centred.
            Text(
                text = onBoarding.title,
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = onBoarding.subtitle,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = onBoarding.explanation,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.size(16.dp))
            // The button passes onNext straight through, so this page neither changes state nor
            // knows which page comes next.
            Button(onClick = onNext) {
                Text(text = "Continue", modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp))
            }
        }
    }
}
