/*
 * Shows a sequence of short statements one at a time, with a single Continue button that moves to
 * the next statement and, after the last one, hands control to the view model's onNext. The index
 * state picks the statement. A LaunchedEffect keyed on that index hides the content, waits, then
 * shows the new text. The statement and the button share one visibility flag, so they leave and
 * come back together.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

@Composable
fun SemesterAiSimplifyingLearning(
    vm: NewUserOnBoardingViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, shape = RoundedCornerShape(16.dp))
            .padding(16.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(Modifier.height(56.dp))

        // Position in statements. Only the button's onClick changes it, and it stays within 0 to
        // statements.size - 1 (0 to 3 here).
        var index by remember { mutableIntStateOf(0) }
        var animateIn by remember { mutableStateOf(false) }
        // Kept apart from index so the outgoing text keeps showing the old statement while its
        // exit animation runs. The new text is written only after the delay, when the content is
        // about to enter again.
        var currentStatement by remember { mutableStateOf("") }

        val statements = listOf(
            "Great, Now lets Agree that studying has always been such a chore",
            "But We believe Learning should be simple, exciting and fun",
            "Documents should not be soooo intimidating or prohibitive",
            "Studying should not be a burden to anyone"
        )

        // Restarts whenever index changes, including the first composition at 0. The content is
        // hidden, then after 800 ms it is shown with statements[index]. For example, tapping
        // Continue at index 1 hides statement 1 and shows statement 2 about 800 ms later.
        LaunchedEffect(index) {
            animateIn = false
            delay(800)
            animateIn = true
            currentStatement = statements[index]
        }

        // The lambdas receive the full width, so text slides in from the right edge and leaves
        // past the left edge, mirroring the slide direction.
        AnimatedVisibility(
            visible = animateIn,
            enter = fadeIn() + slideInHorizontally { it },
            exit = fadeOut() + slideOutHorizontally { -it }
        ) {
            Text(
                text = currentStatement,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 32.sp, fontWeight = FontWeight.W900),
            )
        }

        Spacer(Modifier.height(48.dp))

        // Uses the same animateIn flag as the text, so the button is gone during the 800 ms wait
        // and returns with the next statement. Its tweens are much shorter, 100 ms in and 25 ms
        // out.
        AnimatedVisibility(
            visible = animateIn,
            enter = fadeIn(animationSpec = tween(durationMillis = 100)) + slideInHorizontally(
                animationSpec = tween(durationMillis = 100),
                initialOffsetX = { it }
            ),
            exit = fadeOut(animationSpec = tween(durationMillis = 25)) + slideOutHorizontally(
                animationSpec = tween(durationMillis = 25),
                targetOffsetX = { -it }
            ),
        ) {
            Button(
                modifier = Modifier
                    .fillMaxWidth(1f),
                onClick = {
                    if (index < statements.size - 1) index += 1 else vm.onNext()
                },
                shape = shapes.small
            ) {
                Text("Continue")
            }
        }

        Spacer(Modifier.height(16.dp))
    }
}
