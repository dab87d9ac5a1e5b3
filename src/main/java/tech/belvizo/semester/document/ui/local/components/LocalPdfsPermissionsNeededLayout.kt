/*
 * Fills the screen with a centred storage-access prompt and reports a grant through the caller's
 * callback, which defaults to doing nothing.
 */
package tech.belvizo.semester.document.ui.local.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tech.belvizo.semester.dashboard.sections.AllStorageAccessPromptLayout

@Composable
fun LocalPdfsPermissionsNeededLayout(onPermissionsGranted: () -> Unit = {}) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment= Alignment.CenterHorizontally
    ) {

        // show is fixed to true, so the prompt is visible whenever this layout is composed; a
        // denial triggers no action here.
        AllStorageAccessPromptLayout(
            show = true,
            onDeny = {},
            onAllow = onPermissionsGranted
        )

    }
}
