package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Receiver for the app's own drawn images.
 */
object Image2

private var blackThemeScreen: ImageVector? = null
private var whiteThemeScreen: ImageVector? = null

/**
 * A phone screen filled in, for the dark theme.
 */
val Image2.black_theme_screen: ImageVector
    get() = blackThemeScreen ?: themeScreen("black_theme_screen", SolidColor(Color.Black)).also { blackThemeScreen = it }

/**
 * The same phone screen as an outline, for the light theme.
 */
val Image2.white_theme_screen: ImageVector
    get() = whiteThemeScreen ?: themeScreen("white_theme_screen", null).also { whiteThemeScreen = it }

private fun themeScreen(name: String, screenFill: SolidColor?): ImageVector = ImageVector.Builder(
    name = name,
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    path(fill = screenFill, stroke = SolidColor(Color.Black), strokeLineWidth = 2f) {
        moveTo(7f, 2f)
        lineTo(17f, 2f)
        lineTo(17f, 22f)
        lineTo(7f, 22f)
        close()
    }
}.build()
