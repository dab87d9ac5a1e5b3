/*
 * Exposes getAiActions on the view model under another name and returns its result unchanged.
 */
package tech.belvizo.semester.pdf_reader.ui

suspend fun PdfScreenViewModel.loadAiActions() = getAiActions()
