package tech.belvizo.semester

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's dark-mode flag, provided from the stored user setting (UserAppSettings.darkMode, on by default).
 */
val LocalDarkMode: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
        }
    }
}
