/*
 * Shows the new-user token reward card and lets the user claim it through the view model. The
 * reward amount comes from vm.postRegUiState, collected as lifecycle-aware state, so the number on
 * screen follows whatever the flow emits. The claim button forwards straight to vm.awardCoins. The
 * card's background, padding, 56dp top spacer and centering match the PDF prompt card.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tech.belvizo.semester.app.ui.components.CoinsDisplay
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

/**
 * The expression body returns Column's result, so this composable emits one card and returns Unit.
 */
@Composable
fun NewUserCoinRewardLayout(
    vm: NewUserOnBoardingViewModel
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(
            color = MaterialTheme.colorScheme.background,
            shape = RoundedCornerShape(16.dp)
        )
        .padding(16.dp)
        .animateContentSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Spacer(modifier = Modifier.height(56.dp))

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // emission recomposes this Column, including CoinsDisplay below.
    val state by vm.postRegUiState.collectAsStateWithLifecycle()
    Text(
        text = "Here are some free tokens to get you started",
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )

    Spacer(modifier = Modifier.height(32.dp))

    // numberOfCoins is read from state on each recomposition, so an updated newUserCoinReward is
    // shown without extra wiring.
    CoinsDisplay(
        numberOfCoins = state.newUserCoinReward,
        animationSize = 80.dp,
        numberTextSize = 40.sp,
        subtitleTextSize = 24.sp
    )

    Spacer(modifier = Modifier.height(32.dp))

    // Dimmed to 0.6 alpha so the explanation reads as secondary to the reward amount.
    Text(
        text = "The AI will not consume compute tokens when it performs most of the simple tasks" +
                " but will consume some compute tokens when it performs complex tasks",
        modifier = Modifier.alpha(0.6f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium

    )

    Spacer(modifier = Modifier.height(48.dp))

    // The click is passed as a method reference with no other work. Anything that changes on
    // screen after claiming has to arrive through postRegUiState or from the caller.
    Button(
        onClick = vm::awardCoins,
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(48.dp),
        shape = RoundedCornerShape(16.dp),
        content = {
            Text(text = "Claim reward")
        }
    )

    Spacer(modifier = Modifier.height(16.dp))
}
