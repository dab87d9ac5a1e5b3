/*
 * Shows a rounded onboarding card that leads the user to the PDF page. If read storage permission
 * is missing, it shows the storage access prompt. If permission is already held, it skips the
 * prompt and navigates straight away. Every path, including both prompt callbacks, calls
 * AppEventHandler.completeEvent() before navigating to PdfPageRoute with the same argument. Only
 * the allow path also logs an analytics event.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.navigation.PdfPageRoute
import tech.belvizo.semester.dashboard.sections.AllStorageAccessPromptLayout
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.utils.hasReadStoragePermission

@Composable
fun AskUserToTryPdfFeature(navController: NavController) {
    val context = LocalContext.current
    Column(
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
        // The permission check is a plain call, not observed state. A permission change is picked
        // up only the next time this composable recomposes.
        if (!hasReadStoragePermission(context)){
            AllStorageAccessPromptLayout(show = true,
                onDeny = { navController.onTryPdfFeatureClicked() },
                onAllow = {
                    navController.onAllowedWithAnalytics(context)
                }
            )
        } else {
            // Permission already granted: go straight to the PDF page
            LaunchedEffect(Unit) {
                // LaunchedEffect keyed on Unit runs once while this branch stays in composition.
                // Calling navigate directly in the composable body would repeat it on every
                // recomposition.
                AppEventHandler.completeEvent()
                navController.navigate(PdfPageRoute("0000"))
            }
        }
    }
}

/**
 * The deny path still completes the event and opens the PDF page, even though permission is not
 * granted.
 */
private fun NavController.onTryPdfFeatureClicked() {
    AppEventHandler.completeEvent()
    navigate(PdfPageRoute("0000"))
}

/**
 * Same as the deny path, except it constructs an AnalyticsEvent named "enabled_all_files_access"
 * between completing the event and navigating.
 */
private fun NavController.onAllowedWithAnalytics(context: Context) {
    AppEventHandler.completeEvent()
    AnalyticsEvent(context, "enabled_all_files_access")
    navigate(PdfPageRoute("0000"))
}
