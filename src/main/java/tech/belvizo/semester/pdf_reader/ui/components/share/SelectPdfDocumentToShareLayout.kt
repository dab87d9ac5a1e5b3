/*
 * Lets the user pick one PDF to share and hands it to onSelect. Without read-storage permission it
 * shows a permission prompt whose callback reloads the view model's device PDFs. With permission,
 * it opens a file picker when Constants.isAndroid10() is true; otherwise it lists the documents
 * held in the view model's uiState. A picked URI is turned into a LocalDocument before onSelect
 * runs, while a list row passes its own LocalDocument directly.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.ui.local.components.LocalDocumentItemLayout
import tech.belvizo.semester.document.ui.local.components.LocalPdfsPermissionsNeededLayout
import tech.belvizo.semester.document.ui.local.components.PdfFilePicker
import tech.belvizo.semester.document.ui.local.components.StoragePdfsEmptyPage
import tech.belvizo.semester.utils.Constants
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.hasReadStoragePermission

@Composable
fun SelectPdfDocumentToShareLayout(
    modifier: Modifier = Modifier,
    vm: ShareDocumentViewModel,
    onSelect: (LocalDocument) -> Unit
) {
    // Keyed on Unit, so the device PDFs load once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        vm.getOnDevicePdfs()
    }

    val uiState = vm.uiState.collectAsState()
    val context = LocalContext.current
    // Nothing at all is drawn while this flag is false, and only refreshOnDevicePdfs changes it.
    val hasPermission = remember { mutableStateOf(true) }

    // View
    if (hasPermission.value) {
        // The permission is read afresh on each recomposition rather than being stored in state.
        if (!context.hasReadStoragePermission())
            Column(Modifier.height(450.dp)) {
                LocalPdfsPermissionsNeededLayout {
                    hasPermission.refreshOnDevicePdfs(vm)
                }
            }
        else {
            if (Constants.isAndroid10()) {
                PdfFilePicker { uri ->
                    onPdfUriPicked(context, onSelect, uri)
                }
            } else {
                if (uiState.value.localDocuments.isEmpty())
                    StoragePdfsEmptyPage()
                else {
                    LazyColumn(modifier) {
                        item {
                            ShareDocumentBackDrop()
                        }
                        // Rows follow the backdrop header. Tapping one passes that row's document
                        // straight to onSelect, and no option menu is offered.
                        items(uiState.value.localDocuments) { localDocument ->
                            LocalDocumentItemLayout(
                                localDocument,
                                onClicked = { onSelect(localDocument) },
                                onOptionAction = null
                            )
                        }
                    }
                }
            }
        }
    }
}


// Helpers
private fun MutableState<Boolean>.refreshOnDevicePdfs(vm: ShareDocumentViewModel) {
    value = false
    vm.getOnDevicePdfs()
    value = true
}

private fun onPdfUriPicked(context: Context, onSelect: (LocalDocument) -> Unit, uri: Uri?) {
    // Nothing is selected if the picker returns a null URI or queryPdfByUri returns null, because
    // the ?: return leaves this function before onSelect is called.
    uri?.let { onSelect(with(Utils) { context.queryPdfByUri(it) } ?: return) }
}
