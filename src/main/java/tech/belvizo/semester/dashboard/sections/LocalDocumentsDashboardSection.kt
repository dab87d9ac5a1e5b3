/*
 * Shows the on-device PDFs on the dashboard, taken from the view model's UI state. The see-more
 * link opens the full list, and each row opens its own document route. Rows send their option
 * actions to the view model's delete handler, so deletions come back through the same state.
 */
package tech.belvizo.semester.dashboard.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.navigation.OnDevicePdfsRoute
import tech.belvizo.semester.dashboard.DashBoardViewModel
import tech.belvizo.semester.dashboard.components.PageSection
import tech.belvizo.semester.document.data.route
import tech.belvizo.semester.document.ui.local.components.LocalDocumentItemLayout

@Composable
fun LocalDocumentsDashboardSection(
    navController: NavController,
    vm: DashBoardViewModel
) {
    // Collecting here recomposes the section each time the view model emits a new document list.
    val uiState by vm.uiState.collectAsState()
    // Hidden while the list is empty, so no bare title or see-more link is shown.
    PageSection(
        title = R.string.on_device_pdfs,
        seeMore = true,
        seeMoreClick = { navController.navigate(OnDevicePdfsRoute.route) },
        visible = uiState.localDocuments.isNotEmpty()
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only the first ten documents are shown on the dashboard
            uiState.localDocuments.take(10).forEach { doc ->
                LocalDocumentItemLayout(
                    doc,
                    onClicked = { navController.navigate(doc.route) },
                    onOptionAction = vm::onDeleteLocalDocument
                )
            }
        }
    }
}
