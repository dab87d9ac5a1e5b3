/*
 * Builds the scrolling dashboard by stacking sections top to bottom in one Column. Every section
 * draws on one DashBoardViewModel and the shared NavHostController. Some sections get slices of
 * the collected uiState, while others get the view model itself and read or change it directly.
 * The storage prompt's visibility combines a permission check with a view-model flag. Recent
 * documents are fetched again each time the screen resumes.
 */
package tech.belvizo.semester.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import tech.belvizo.semester.app.ui.navigation.OnDevicePdfsRoute
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.dashboard.components.DashboardTopBar
import tech.belvizo.semester.dashboard.components.JoinUniversityBanner
import tech.belvizo.semester.dashboard.components.StreakDialog
import tech.belvizo.semester.dashboard.sections.AllStorageAccessPromptLayout
import tech.belvizo.semester.dashboard.sections.LocalDocumentsDashboardSection
import tech.belvizo.semester.dashboard.sections.MyCourseUnitsSection
import tech.belvizo.semester.dashboard.sections.RecentClassDocumentsSection
import tech.belvizo.semester.dashboard.sections.ToolsSection
import tech.belvizo.semester.feedback.ui.ReachOutSection
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.monetization.ui.NativeBannerAdLayout
import tech.belvizo.semester.tutors.ui.TutorsDashboardSection
import tech.belvizo.semester.utils.hasReadStoragePermission

/**
 * Wraps DashboardScreen with a newly remembered NavHostController and the default hiltViewModel.
 */
@Composable
fun DP() {
    DashboardScreen(navController = rememberNavController())
}

/**
 * The default hiltViewModel() is scoped to the nearest ViewModelStoreOwner, so every section handed
 * model shares the same instance.
 */
@Composable
fun DashboardScreen(
    navController: NavHostController,
    model: DashBoardViewModel = hiltViewModel()
) {
    // Sections inside this scrolling Column are measured with unbounded height, so none of them
    // can fill the maximum height or host a vertically scrolling lazy list.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        val context = LocalContext.current
        // collectAsState recomposes this Column each time uiState emits, and every section below
        // reads from that same snapshot.
        val uiState by model.uiState.collectAsState()

        DashboardTopBar(vm = model, navController = navController)
        JoinUniversityBanner(model = model, navController = navController)
        TutorsDashboardSection(uiState.tutors, navController = navController)

        Spacer(modifier = Modifier.height(6.dp))

        ToolsSection(navController)

        // The banner ad id is passed by position as the third argument, after the named native ad
        // id.
        NativeBannerAdLayout(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, top = 28.dp)
                .clip(shapes.medium),
            nativeBannerAdId = uiState.nativeBannerAdId,
            uiState.bannerAdId
        )


        // The prompt shows only while read permission is missing and the view model's flag is
        // still set; once permission is granted it stays hidden whatever the flag says.
        AllStorageAccessPromptLayout(
            show = !context.hasReadStoragePermission() && uiState.shouldShowStorageBanner,
            onDeny = model::storageBannerWasDismissed,
            onAllow = {
                model.storageBannerWasDismissed()
                AnalyticsEvent(context, "enabled_all_files_access")
                navController.navigate(OnDevicePdfsRoute.route)
            }
        )

        MyCourseUnitsSection(
            courseUnits = uiState.courseUnits,
            navController = navController,
            user = uiState.user
        )

        // On resuming, once a document closed on the way back has stored its last page.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.getRecentDocuments() }
        // Shows whatever recentDocuments the latest uiState holds, so this list changes after the
        // resume refresh above has run.
        RecentClassDocumentsSection(
            recentNotes = uiState.recentDocuments,
            navController = navController
        )

        // This section gets the whole view model rather than a slice of uiState.
        LocalDocumentsDashboardSection(
            navController,
            model
        )

        Spacer(modifier = Modifier.height(28.dp))

        ReachOutSection(modifier = Modifier.padding(16.dp), navController)

        Spacer(modifier = Modifier.height(16.dp))

        // The dialog gets the view model, so whether it appears is decided there rather than here.
        StreakDialog(vm = model)
    }
}
