/*
 * Asks a new user which user type describes them and records the answer during onboarding. It lays
 * out one tappable tile per `UserType` entry in a two-column grid. Each tile shows an animation
 * and the entry's name. A tap writes that entry into the `NewUserOnBoardingViewModel` state
 * through `updateState` and then calls `onNext`, so the selection and advancing happen in one tap.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.data.assets.LottieAssets
import tech.belvizo.semester.core.data.models.UserType
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel

@Composable
fun AskIfUserIsStudent(vm: NewUserOnBoardingViewModel) {
    // The rounded background comes before the padding, so it fills the whole screen. System bar
    // insets are added inside the 16dp padding.
    Column(
        modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .systemBarsPadding(),

        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        val postRegUiState by vm.postRegUiState.collectAsState()


        // This spacer and the one below the title offset the title from the grid while
        // `Arrangement.Center` centres the whole column vertically.
        Spacer(Modifier.size(56.dp))

        Text(
            "Which would you say you are?",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(fontSize = 28.sp)
        )


        Spacer(Modifier.size(32.dp))


        // Two fixed columns put the tiles in pairs, so an odd number of entries leaves the last
        // row half filled.
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {


            // The tiles follow the declaration order of `UserType`. The outer 12dp padding comes
            // before `clickable`, so the gap between tiles does not respond to taps.
            items(UserType.entries) { userType ->
                Column(
                    Modifier
                        .padding(12.dp)
                        .clickable(
                            onClick = {
                                vm.updateState {
                                    // The lambda runs on the current state and returns a copy in
                                    // which only `userType` changes. The state is updated before
                                    // `onNext` is called, so the next step already sees the
                                    // choice.
                                    this.copy(
                                        userType = userType
                                    )
                                }
                                vm.onNext()
                            }
                        )
                        .width(150.dp)
                        .background(MaterialTheme.colorScheme.tertiaryContainer, shapes.medium)
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The animation source is looked up from the same enum entry the tile
                    // represents.
                    val lottie = LottieAssets.getUserTypeLottie(userType)
                    LottieView(modifier = Modifier.size(56.dp), url = lottie)
                    Spacer(modifier = Modifier.size(8.dp))

                    // The raw enum name is shown as the label. Setting both `minLines` and
                    // `maxLines` to 2 gives every label the same height, so tiles in a row line up
                    // even when one name wraps and the other does not.
                    Text(
                        text = userType.name,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        minLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }


            }
        }

        Spacer(Modifier.size(12.dp))

        Spacer(Modifier.size(16.dp))

    }

}
