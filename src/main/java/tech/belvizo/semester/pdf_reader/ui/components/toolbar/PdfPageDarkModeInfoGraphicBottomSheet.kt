/*
 * Shows a modal bottom sheet explaining that images on dark-mode PDF pages may look inverted. It
 * contains a title, a divider, an animation loaded from a URL, an explanatory text and a dismiss
 * button. The caller owns visibility: the sheet is composed only while isVisible is true. Both the
 * dismiss request and the button only call onDismiss, so the sheet closes only if the caller then
 * passes isVisible as false.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.theme.shapes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdfPageDarkModeInfoGraphicBottomSheet(
    onDismiss: () -> Unit,
    isVisible: Boolean
) {
    // When false, nothing is composed, so the remembered sheet state is dropped and created fresh
    // the next time the sheet shows.
    if(isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = shapes.medium,
            dragHandle = null
        ) {
            Text(
                text = "Images Display Info",
                modifier = Modifier
                    .padding(16.dp),
                style = MaterialTheme.typography.titleLarge
            )

            HorizontalDivider()

            Column(
                modifier = Modifier
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LottieView(
                    modifier = Modifier
                        .size(200.dp),
                    url = "https://firebasestorage.googleapis.com/v0/b/assets-bucket.example/o/Assets%2Flottie%2FPdf%20DarkMode%20Infographic.lottie?alt=media&token=YOUR_STORAGE_TOKEN"
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Due to complexities with adding dark mode to pdf pages, images may appear inverted. In order to view images, make sure to revert to light mode.",
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The button uses the same callback as onDismissRequest, so tapping it behaves
                // exactly like swiping the sheet away or tapping outside it.
                Button(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = shapes.medium,
                    onClick = onDismiss
                ) {
                    Text(
                        text = "Understood",
                    )
                }
                // This gap is twice the spacing used between items, leaving extra room below the
                // button at the sheet's lower edge.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}
