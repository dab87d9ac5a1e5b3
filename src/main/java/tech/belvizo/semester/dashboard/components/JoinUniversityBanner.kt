/*
 * Dashboard banner that invites users without an enrollment to join a university. It reads
 * DashBoardViewModel's ui state, where the banner image URL is filled in from the app settings
 * loaded in that view model's init. The image content and the fallback row share two remembered
 * flags: canShow, which the close buttons clear, and isLoaded, which decides whether the fallback
 * row is drawn.
 */
package tech.belvizo.semester.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import tech.belvizo.semester.app.ui.navigation.UniversitiesRoute
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.dashboard.DashBoardViewModel

/**
 * Shown to users who have not joined a course. The banner image comes from the app settings; until
 * it has loaded, a plain banner with the join button stands in for it.
 */
@Composable
fun JoinUniversityBanner(
    model: DashBoardViewModel,
    navController: NavController
) {
    val uiState by model.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // This flag is remembered, not saved anywhere, so closing the banner hides it only while this
    // composable stays in composition.
    val canShow = remember { mutableStateOf(true) }
    // It is handed to the image content, the only code here that can set it.
    val isLoaded = remember { mutableStateOf(false) }

    // This return comes before the painter is created, so an enrolled user or a closed banner
    // never starts the image request.
    if (uiState.user.enrollment != null || !canShow.value) return

    // The painter is keyed on the settings URL, so it requests the image again when the banners in
    // the state change.
    val painter = rememberAsyncImagePainter(uiState.banners.joinUniversity)
    JoinUniversityBannerImageContent(painter, navController, scope, canShow, isLoaded)

    if (!isLoaded.value) Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(shapes.medium)
            .background(MaterialTheme.colorScheme.primary)
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Opens the universities list so that the user can enroll. Once the user has an
        // enrollment, the check above hides the banner.
        Button(onClick = { navController.navigate(UniversitiesRoute.route) }, content = joinUniversityButtonContent)
        IconButton(onClick = { canShow.value = false }, content = joinUniversityCloseIcon)
    }
}
