/*
 * Shows a banner image inviting the user to join a university, with a join button and a dismiss
 * button laid over it, once the caller's remote image has loaded. The caller owns the painter, the
 * coroutine scope and both MutableState flags. This composable writes isLoaded from the painter's
 * state on every composition and reads it back for visibility. Dismissing only writes canShow to
 * false, so removing the banner is up to whoever reads that flag.
 */
package tech.belvizo.semester.dashboard.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.navigation.UniversitiesRoute
import tech.belvizo.semester.app.ui.theme.shapes

@Composable
fun JoinUniversityBannerImageContent(
    painter: AsyncImagePainter,
    navController: NavController,
    scope: CoroutineScope,
    canShow: MutableState<Boolean>,
    isLoaded: MutableState<Boolean>
) {
    // The banner only appears once the image has loaded successfully
    isLoaded.value = painter.state is AsyncImagePainter.State.Success
    // Loading, error and empty painter states all leave isLoaded false, so a failed load shows
    // nothing; a change away from success plays the fade out.
    AnimatedVisibility(
        visible = isLoaded.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(shapes.medium)
        ) {
            Image(
                painter = painter,
                contentDescription = "Join Your Course",
                modifier = Modifier.fillMaxWidth()
            )
            // The join button sits over the bottom-start corner of the image and goes to the
            // universities route.
            Button(
                onClick = {
                    navController.navigate(UniversitiesRoute.route)
                },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
            ) {
                Text("Join Now")
            }
            // The write to canShow is launched in the caller's scope instead of being made
            // directly; nothing here hides the banner afterwards.
            IconButton(
                onClick = {
                    scope.launch {
                        canShow.value = false
                    }
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
            ) {
                Text("Don't show again")
            }

        }
    }
}
