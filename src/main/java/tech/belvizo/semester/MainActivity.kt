/*
 * After Hilt has injected the activity, onCreate hands its content to SemesterApp. SemesterApp
 * takes MainActivityViewModel from Hilt and AppViewModel from the activity's factory, then wraps
 * the theme and scaffold in composition locals built from their state.
 */
package tech.belvizo.semester

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import tech.belvizo.semester.app.ui.AppScaffold
import tech.belvizo.semester.app.ui.AppViewModel
import tech.belvizo.semester.app.ui.theme.SemesterTheme
import tech.belvizo.semester.core.data.models.LocalUser

/**
 * The app's dark-mode flag, provided from the stored user setting (UserAppSettings.darkMode, on by default).
 */
val LocalDarkMode: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class sets up its SavedStateHandleHolder here, before the content below asks
        // for any ViewModel.
        super.onCreate(savedInstanceState)
        setContent {
            SemesterApp()
        }
    }
}

/** The app's root: the stored dark mode and the signed-in user around the theme and the scaffold. */
@Composable
fun SemesterApp(viewModel: MainActivityViewModel = hiltViewModel()) {
    val darkMode = viewModel.appState.darkMode
    // viewModel() still goes through Hilt, because Hilt_MainActivity replaces the activity's
    // default ViewModel factory.
    val appViewModel: AppViewModel = viewModel()
    // Each new uiState recomposes SemesterApp, so LocalUser follows the latest user.
    val uiState by appViewModel.uiState.collectAsState()
    // Both locals are provided outside SemesterTheme, so the theme and everything in the scaffold
    // can read them.
    CompositionLocalProvider(LocalDarkMode provides darkMode, LocalUser provides uiState.user) {
        SemesterTheme(darkTheme = darkMode) {
            AppScaffold(model = appViewModel)
        }
    }
}
