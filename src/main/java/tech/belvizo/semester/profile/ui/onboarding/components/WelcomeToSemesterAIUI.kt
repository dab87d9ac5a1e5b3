/*
 * Shows the welcome step of new-user onboarding as a rounded surface card with a title, a short
 * intro line, an animation loaded from a URL and a Next button. The button's click calls onNext on
 * the shared view model. A 500dp-tall confetti animation is layered over the card as the Box's
 * last child. No state is held here, and moving on is left to the view model.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

@Composable
fun WelcomeToSemesterAIUI(vm: NewUserOnBoardingViewModel) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The first 16dp padding runs before fillMaxWidth and background, so it acts as an outer
        // margin around the rounded surface; the second 16dp is inner spacing, followed by the
        // system bar insets.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(8.dp))
            // The title takes its size from the theme's titleLarge style, while the Next label
            // below sets 14sp itself.
            Text(text = "Welcome To Semester AI", style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = "Learning has never been this easy or this fun. Lets get started...",
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Shown at 200dp, playing only the 10% to 80% part of its timeline at 0.3x speed.
            LottieView(
                modifier = Modifier.size(200.dp),
                compositionSpec = LottieCompositionSpec.Url("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/Assets%2Fboooks_papers_graduation_cap_conical_flask.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"),
                clipSpec = LottieClipSpec.Progress(0.1f, 0.8f),
                speed = 0.3f
            )
            Spacer(modifier = Modifier.size(4.dp))
            // The button is full width and 48dp tall, and each tap calls vm.onNext() again, so
            // repeated taps reach the view model repeatedly.
            Button(
                onClick = {
                    vm.onNext()
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(48.dp)
            ) {
                Text(
                    text = "Next",
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
            }
            // This bottom 18dp spacer keeps the button away from the card's lower edge.
            Spacer(modifier = Modifier.size(18.dp))
        }
        // Confetti drawn over the top of the card
        LottieView(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(500.dp),
            compositionSpec = LottieCompositionSpec.RawRes(R.raw.confetti),
            speed = 0.3f,
        )
    }
}
