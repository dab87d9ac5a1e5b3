/*
 * Draws a full-screen black prompt asking the user to grant camera access, with an illustration
 * behind a centered column holding a title, an explanation and a Next button. The screen keeps no
 * state. Pressing the button only calls the caller's onRequest, so starting the permission request
 * and deciding when to leave this screen are left to the caller.
 */
package tech.belvizo.semester.camera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.materialTypography

@Composable
fun CameraPermissionsNeededScreen(onRequest: () -> Unit) {
    // Box stacks its children in order, so the image drawn first sits behind the column that
    // follows.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        Image(
            painter = painterResource(R.drawable.camera_view),
            contentDescription = "Take pictures and ask Semester AI about them",
            modifier = Modifier.fillMaxSize().padding(24.dp)
        )
        // The column fills the same area as the image and centers its content both ways, so the
        // text overlays the middle of the illustration.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = "Permission Required",
                color = Color.White,
                textAlign = TextAlign.Center,
                style = materialTypography.titleLarge
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The text is white so it stays readable against the black Box background.
            Text(
                "Take pictures of anything and ask semester AI about them.\nSemester AI will help you solve hard questions, Give you Insights, \nexplanations, ideas and so much more. Grant camera permissions to get started",
                color = Color.White,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The Modifier is passed positionally as Button's second parameter, which is its
            // modifier, so the button spans the column's padded width.
            Button(
                onClick = onRequest,
                Modifier.fillMaxWidth()
            ) {
                Text("Next")
            }
        }
    }
}
