package tech.belvizo.semester.pdf_reader.ui.components.share

import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.document.data.LocalDocument

/** @constructor Create empty Share document view model state */
data class ShareDocumentViewModelState(
    val user: User = User(),
    val courseUnits: List<CourseUnit> = listOf(),
    val suggestedCourseUnits: List<CourseUnit> = listOf(),
    val localDocuments: List<LocalDocument> = listOf(),
    val awaiting: AwaitingShareDocumentViewModelState = AwaitingShareDocumentViewModelState(),
    val error: ErrorShareDocumentViewModelState = ErrorShareDocumentViewModelState(),
    val showUi: ShowUiShareDocumentViewModelState = ShowUiShareDocumentViewModelState()
) {
    /**
     * These state groups are nested in the companion object, so code outside this file must name
     * them through Companion, as in
     * ShareDocumentViewModelState.Companion.ErrorShareDocumentViewModelState. Awaiting and error
     * each keep a separate field per operation, so one operation's state can change without
     * touching another's; the Boolean flags all default to false.
     */
    companion object {
        /**
         * Awaiting share document view model state
         *
         * @constructor Create empty Awaiting share document view model state
         */
        data class AwaitingShareDocumentViewModelState(
            val sharing: Boolean = false,
            val suggestedCourseUnits: Boolean = false
        )

        /**
         * Error share document view model state
         *
         * @constructor Create empty Error share document view model state
         */
        data class ErrorShareDocumentViewModelState(
            val sharing: String = "",
            val suggestedCourseUnits: String = "",
            val uploading: String = ""
        )

        /**
         * Show ui share document view model state
         *
         * @constructor Create empty Show ui share document view model state
         */
        data class ShowUiShareDocumentViewModelState(
            val shared: Boolean = false,
        )
    }
}
