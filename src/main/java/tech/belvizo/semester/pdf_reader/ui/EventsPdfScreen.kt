/*
 * A closed set of reader-screen events, each a singleton that is queued on a PageEventsHandler as
 * an AppEvent. Each object overrides toString to return its bare name.
 */
package tech.belvizo.semester.pdf_reader.ui

import tech.belvizo.semester.utils.AppEvent

/**
 * Reader-screen events sent as AppEvent; each prints as its bare object name.
 */
sealed class EventsPdfScreen : AppEvent {
    data object None : EventsPdfScreen() {
        override fun toString() = "None"
    }
    data object ShowShareDialog : EventsPdfScreen() {
        override fun toString() = "ShowShareDialog"
    }
    /**
     * The class name of this object is the once-only task key in
     * PdfScreenViewModel.initializeEvents. Renaming it changes the key, so the AI onboarding would
     * be shown again.
     */
    data object OnBoardAiInPdf : EventsPdfScreen() {
        override fun toString() = "OnBoardAiInPdf"
    }
    data object SetDefaultPdfReaderPrompt : EventsPdfScreen() {
        override fun toString() = "SetDefaultPdfReaderPrompt"
    }
    data object ReviewAppOnPlayStore : EventsPdfScreen() {
        override fun toString() = "ReviewAppOnPlayStore"
    }
}
