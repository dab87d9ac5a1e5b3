/*
 * Forwards directly to listenOnUser and adds no once-only guard here.
 */
package tech.belvizo.semester.pdf_reader.ui

fun PdfScreenViewModel.listenOnUserOnce() = listenOnUser()
