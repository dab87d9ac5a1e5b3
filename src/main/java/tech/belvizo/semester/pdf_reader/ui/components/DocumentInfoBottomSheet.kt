/*
 * Builds two pieces of the PDF reader: a bottom sheet of facts about the open document and a
 * pop-up row of viewer faces. The sheet reads everything from the view model's UI state and writes
 * back only the showFileInfo flag when dismissed. It shows one of two sets of rows, depending on
 * whether a local document is present, plus two rows shared by both. The pop-up is stateless and
 * depends only on the flag and list passed in.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.RowImageStack
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.document.data.models.DocumentView
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel
import tech.belvizo.semester.utils.sizeEquivalent
import tech.belvizo.semester.utils.timeAgo

/**
 * Details of the open document: name, course unit, pages, size, uploader and views. Shown while
 * showFileInfo is set; dismissing clears it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentInfoBottomSheet(model: PdfScreenViewModel) {
    // collectAsState recomposes the sheet whenever the view model publishes a new UI state, so
    // toggling showFileInfo elsewhere opens or closes it.
    val uiState by model.uiState.collectAsState()
    // Returning before ModalBottomSheet takes the sheet out of the composition entirely while the
    // flag is false.
    if (!uiState.showFileInfo) return
    val cloud = uiState.cloudDocument
    val local = uiState.localDocument
    ModalBottomSheet(
        onDismissRequest = { model.updateState { it.copy(showFileInfo = false) } },
        shape = shapes.medium,
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(text = uiState.title, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))
            // A local document takes precedence. When one is present, only its size and added time
            // are shown and none of the cloud fields are read.
            if (local != null) {
                // The local size goes through sizeEquivalent, while the cloud size on the other
                // branch is shown as stored.
                DocumentInfoRow("Size", local.size.sizeEquivalent())
                DocumentInfoRow("Added", local.dateAdded.timeAgo())
            } else {
                DocumentInfoRow("Course unit", cloud.courseUnitTitle)
                DocumentInfoRow("Course", cloud.courseTitle)
                DocumentInfoRow("Type", cloud.type.name)
                DocumentInfoRow("Size", cloud.size)
                DocumentInfoRow("Uploaded by", cloud.uploader.name)
                DocumentInfoRow("Uploaded", cloud.uploadDate.timeAgo())
                DocumentInfoRow("Views", cloud.viewCount.toString())
            }
            // Falls back to 0 pages while the reader state is still null, for example before the
            // PDF has loaded.
            DocumentInfoRow("Pages", (uiState.readerState?.pageCount ?: 0).toString())
            // Counts entries in accessTimes, so each recorded access adds one, duplicates
            // included.
            DocumentInfoRow("Times opened", uiState.recent.accessTimes.size.toString())
            Spacer(Modifier.height(24.dp))
        }
    }
}

@Composable
private fun DocumentInfoRow(label: String, value: String) {
    // The label takes all leftover width through weight(1F), which pushes the value to the row's
    // end at its natural width.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(
            text = label,
            modifier = Modifier.weight(1F),
            style = MaterialTheme.typography.labelLarge,
        )
        Text(text = value, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Faces of the others who viewed this document, shown at the top while visible.
 */
@Composable
fun DocumentViewersPopUp(
    visible: Boolean,
    views: List<DocumentView>,
) {
    // Stays hidden when the list is empty, even if visible is true, so an empty face stack is
    // never animated in.
    AnimatedVisibility(
        visible = visible && views.isNotEmpty(),
        modifier = Modifier.padding(top = 72.dp, start = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer, shapes.medium)
                .padding(8.dp)
        ) {
            // Each viewer becomes an ImageItem with their picture and name as the alt text, in
            // list order.
            RowImageStack(
                imageList = views.map { ImageItem(imageUrl = it.userPic, altText = it.userName) },
                imageSize = 32f,
            )
            Spacer(Modifier.size(8.dp))
            // The count is the list size, so a viewer listed twice is counted twice.
            Text(
                text = "${views.size} viewed",
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
