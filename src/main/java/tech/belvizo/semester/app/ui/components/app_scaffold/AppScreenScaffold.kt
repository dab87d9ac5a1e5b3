/*
 * Wraps each app screen in a background Surface that reads the view model's UI state and logs
 * screen visits. It then shows either the loading logo or a Scaffold holding the top bar, the
 * bottom bar and the caller's content. An intent that views a PDF skips the loading state, and
 * AppScreenEvents is composed last on every path.
 */
package tech.belvizo.semester.app.ui.components.app_scaffold

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import tech.belvizo.semester.app.ui.AppViewModel
import tech.belvizo.semester.app.ui.components.BottomBar
import tech.belvizo.semester.app.ui.events.AppScreenEvents
import tech.belvizo.semester.utils.findActivity
import android.content.Intent

@Composable
fun AppScreenScaffold(
    vm: AppViewModel,
    navController: NavHostController,
    content: @Composable BoxScope.() -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {

        val uiState by vm.uiState.collectAsState()
        val course = uiState.course

        LogVisitedPages(navController, uiState.user.id)

        // True only when the hosting activity was started with ACTION_VIEW for a PDF; a missing
        // activity or intent counts as false.
        val isOpenedFromDeepLink = findActivity(LocalContext.current)?.intent?.let {
            it.action == Intent.ACTION_VIEW && it.type == "application/pdf"
        } ?: false


        //loading layout
        AppScreenLoadingLayout((uiState.isLoading) && !isOpenedFromDeepLink)

        // This is the exact complement of the loading condition above, so the logo and the
        // Scaffold never show together.
        if (!uiState.isLoading || isOpenedFromDeepLink)
            Scaffold(
                modifier = Modifier.systemBarsPadding(),
                topBar = {
                    AppScreenScaffoldTopBar(course, uiState.appBarState, navController)
                },
                bottomBar = { BottomBar(navController, uiState.user, course.nickname) }
            ) {
                AppScreenScaffoldContent(paddingValues = it, content)
            }


        //handle events for this view
        AppScreenEvents(vm, navController)
    }
}
