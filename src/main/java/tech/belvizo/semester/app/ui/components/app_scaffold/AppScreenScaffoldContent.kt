/*
 * Fills the area the Scaffold leaves and applies its inner padding so the content clears the top
 * and bottom bars. The caller's content is hosted in a Box aligned to the top start.
 */
package tech.belvizo.semester.app.ui.components.app_scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun AppScreenScaffoldContent(
    paddingValues: PaddingValues,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
