/*
 * True when the current UI state has empty document views or an empty user.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.core.data.models.isEmpty

private fun isRecentAccessSkipped(viewModel: PdfScreenViewModel): Boolean =
    viewModel.mUiState.value.documentViews.isEmpty() || viewModel.mUiState.value.user.isEmpty()
