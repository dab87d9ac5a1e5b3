/*
 * Shows the app logo centered in a full-screen column while loading. When isVisible is false, the
 * column is still laid out but stays empty, so the caller only toggles a flag and keeps this
 * composable in place.
 */
package tech.belvizo.semester.app.ui.components.app_scaffold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import tech.belvizo.semester.R

@Composable
fun AppScreenLoadingLayout(isVisible: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the image is conditional; the centered full-size column is composed either way.
        if (isVisible)
            Image(
                painter = painterResource(id = R.drawable.semester_logo),
                contentDescription = "Semester AI",
                modifier = Modifier.size(150.dp)
            )
    }
}
