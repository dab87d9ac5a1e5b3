/*
 * Shows one of two composable faces in a box that a spring animation turns about its vertical
 * axis. The flipped flag sets both the target angle and which face is composed.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun FlipCard(
    flipped: Boolean,
    modifier: Modifier = Modifier,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit
) {
    // Damping 0.5 lets the angle overshoot 0 or 180 and bounce back, and stiffness 50 keeps the
    // turn slow.
    val rotation by animateFloatAsState(
        targetValue = if (flipped) 180f else 0f,
        animationSpec = spring(
            dampingRatio = .5f,
            stiffness = 50f
        ),
        label = ""
    )

    Box(
        modifier = Modifier.graphicsLayer {
            rotationY = rotation
            cameraDistance = 12f * density
        }.then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // Faces swap as soon as flipped changes, at the start of the turn rather than midway.
        if (!flipped) {
            topContent()
        } else {
            // The back side is pre-rotated so it reads correctly once the card has turned
            Box(
                modifier = Modifier.graphicsLayer {
                    // This angle adds to the outer one, so at rotation 180 the sum is 360 and the
                    // back face reads unmirrored.
                    rotationY = 180f
                    cameraDistance = 12f * density
                },
                contentAlignment = Alignment.TopStart
            ) {
                bottomContent()
            }
        }
    }
}
