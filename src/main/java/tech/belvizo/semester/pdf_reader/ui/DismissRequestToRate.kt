/*
 * Asks tasksManager to permanently dismiss the "rated_app" task, but only when forever is true.
 */
package tech.belvizo.semester.pdf_reader.ui

suspend fun PdfScreenViewModel.dismissRequestToRate(forever: Boolean){
    // When forever is false the call does nothing.
    if (forever)
        tasksManager.dismissForever("rated_app")
}
