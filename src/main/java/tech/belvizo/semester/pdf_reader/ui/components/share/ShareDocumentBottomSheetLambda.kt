package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.runtime.Composable

// Empty composable content.
internal val ShareDocumentBottomSheetLambda: @Composable () -> Unit = {}
