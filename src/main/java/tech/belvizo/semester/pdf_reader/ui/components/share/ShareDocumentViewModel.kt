/*
 * Keeps a screen's state for sharing a document to a course unit in one StateFlow, filling the
 * user and course units when the view model is created. shareDocument serializes the unit and the
 * document to JSON and queues a DocumentSharingWorker through WorkManager.
 * getCourseUnitsSuggestions reads the user's enrollment from that loaded state, so it depends on
 * init having finished. The helper methods each rewrite one nested part of the state, and
 * clearState resets those parts.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.data.LocalPdf
import tech.belvizo.semester.document.data.toLocalPdf
import tech.belvizo.semester.document.domain.services.DocumentSharingWorker
import tech.belvizo.semester.document.domain.usecases.LocalDocumentsManager
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModelState.Companion.AwaitingShareDocumentViewModelState
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModelState.Companion.ErrorShareDocumentViewModelState
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModelState.Companion.ShowUiShareDocumentViewModelState

class ShareDocumentViewModel(
    private val context: Application,
    private val userManager: UserManager,
    private val courseUnitsManager: CourseUnitManager,
    private val localDocumentsManager: LocalDocumentsManager
) : ViewModel() {
    private val mUiState: MutableStateFlow<ShareDocumentViewModelState> =
        MutableStateFlow(ShareDocumentViewModelState())
    val uiState = mUiState.asStateFlow()
    init {
        viewModelScope.launch {
            val user = userManager.getUser()
            // A failed fetch of course units falls back to an empty list, so no error is recorded.
            val list = courseUnitsManager.getMyCourseUnits(true).getOrDefault(emptyList())
            updateState {
                copy(
                    user = user, courseUnits = list
                )
            }
        }
    }

    fun shareDocument(
        unit: CourseUnit, doc: LocalDocument, type: String
    ) = viewModelScope.launch {
        // awaiting.sharing is true only from the isLoading call below until it is reset right
        // after enqueue.
        if (mUiState.value.awaiting.sharing) return@launch
        // A document whose size is above 100,000,000, for example 150,000,000, sets a sharing
        // error and queues nothing.
        if (doc.size > 100_000_000) {
            isError { copy(sharing = "Document is too big") }
            return@launch
        }
        isLoading { copy(sharing = true) }
        // Worker input data only holds simple values, so both objects go in as JSON strings under
        // keys the worker must read back unchanged.
        val localCourseUnitString = Json.encodeToString(CourseUnit.serializer(), unit)
        val document = Json.encodeToString(LocalPdf.serializer(), doc.toLocalPdf())

        // If the expedited quota is used up, the request runs as ordinary work instead of being
        // rejected.
        val work = OneTimeWorkRequestBuilder<DocumentSharingWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).setInputData(
                workDataOf(
                    "CourseUnit" to localCourseUnitString,
                    "LocalPdf" to document,
                    "type" to type
                )
            ).build()

        WorkManager.getInstance(context).enqueue(work)
        AnalyticsEvent(context, "attempts_to_share_document_to_course")
        // The flags report success once the work is queued, not when the worker finishes.
        isLoading { copy(sharing = false) }
        showUi { copy(shared = true) }
        val workStatusFlow = WorkManager.getInstance(context).getWorkInfoByIdFlow(work.id)
        // Collecting with an empty block keeps this coroutine suspended while viewModelScope
        // lives, ignoring each status.
        workStatusFlow.collect { }
    }

    fun getCourseUnitsSuggestions(title: String) {
        if (mUiState.value.awaiting.suggestedCourseUnits) return
        // The flag is set before launching, so a second call made before the coroutine runs
        // returns early.
        isLoading { copy(suggestedCourseUnits = true) }
        viewModelScope.launch {
            val myEnrollment = mUiState.value.user.enrollment?.courseName
            if (myEnrollment == null) {
                isError { copy(suggestedCourseUnits = "No Course") }
                isLoading { copy(suggestedCourseUnits = false) }
                return@launch
            }

            val suggestions = courseUnitsManager.makeCourseUnitInference(title, myEnrollment)
            // An empty result records an error but still stores the empty list and clears the
            // awaiting flag below.
            if (suggestions.isEmpty()) {
                isError { copy(suggestedCourseUnits = "Could not get ai suggestions") }
            }
            updateState {
                copy(
                    suggestedCourseUnits = suggestions,
                    awaiting = awaiting.copy(
                        suggestedCourseUnits = false
                    ),
                )
            }
        }
    }

    fun getOnDevicePdfs() {
        // getPdfFiles runs on the caller's thread inside the update lambda.
        updateState {
            copy(
                localDocuments = localDocumentsManager.getPdfFiles()
            )
        }
    }

    fun updateState(updates: ShareDocumentViewModelState.() -> ShareDocumentViewModelState) {
        // update retries the lambda if the state changed concurrently, so a lambda may run more
        // than once.
        mUiState.update(updates)
    }

    fun showUi(updates: ShowUiShareDocumentViewModelState.() -> ShowUiShareDocumentViewModelState) {
        // Only showUi is replaced; error, awaiting and loaded data keep their values.
        mUiState.update { it.copy(showUi = it.showUi.updates()) }
    }

    fun isError(updates: ErrorShareDocumentViewModelState.() -> ErrorShareDocumentViewModelState) {
        mUiState.update { it.copy(error = it.error.updates()) }
    }

    fun isLoading(updates: AwaitingShareDocumentViewModelState.() -> AwaitingShareDocumentViewModelState) {
        mUiState.update { it.copy(awaiting = it.awaiting.updates()) }
    }

    /**
     * Resets only the three flag groups; user, course units, suggestions and local documents stay
     * loaded.
     */
    fun clearState() {
        updateState {
            copy(
                showUi = ShowUiShareDocumentViewModelState(),
                error = ErrorShareDocumentViewModelState(),
                awaiting = AwaitingShareDocumentViewModelState()
            )
        }
    }
}
