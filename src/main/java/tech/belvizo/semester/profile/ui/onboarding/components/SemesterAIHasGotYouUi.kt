/*
 * Shows a full-screen onboarding step that reassures the new user with a headline, a faded
 * subtitle, a clipped celebration animation and a Next button. The button hands control back to
 * the shared onboarding view model through onNext. A confetti animation sits over the whole card
 * because it is the Box's last child. The screen holds no state of its own.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

/**
 * Takes the onboarding view model only to pass on the Next click, and reads nothing from it while
 * composing.
 */
@Composable
fun SemesterAIHasGotYouUi(
    vm: NewUserOnBoardingViewModel
) {
    // The Box has no size modifier, so it takes its children's size; the Column's fillMaxSize sets
    // how large both the card and the confetti overlay can be.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Background comes before padding, so the rounded fill covers the full area and the 16dp
        // padding sits inside it; systemBarsPadding runs last and adds the system bar insets on
        // top of those 16dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // These two spacers together leave a 64dp gap above the headline.
            Spacer(modifier = Modifier.size(56.dp))
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "No need to worry anymore.",
                fontSize = 32.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.size(12.dp))
            // Drawn at 60% opacity so it reads as secondary to the headline.
            Text(
                text = "Semester AI solves all these issues \uD83D\uDE01",
                modifier = Modifier.alpha(0.6f),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Plays only the 10% to 80% stretch of the animation's timeline, at 0.7x speed.
            LottieView(
                modifier = Modifier.size(300.dp),
                url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/Assets%2Fgirl_and_boy_celebration.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                clipSpec = LottieClipSpec.Progress(0.1f, 0.8f),
                speed = 0.7f
            )
            Spacer(modifier = Modifier.size(4.dp))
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
            Spacer(modifier = Modifier.size(18.dp))
        }
        // Confetti drawn over the whole card
        LottieView(
            modifier = Modifier.fillMaxSize(),
            compositionSpec = LottieCompositionSpec.RawRes(R.raw.confetti),
            speed = 0.3f,
        )
    }

}
