/*
 * Holds the on-device PDF list screen's state in one StateFlow, which every change goes through
 * via updateState. On creation it starts three concurrent loads (user, PDF files, ad ids), and
 * each merges its own fields into the current state. Deleting and searching work on the loaded
 * pdfs list and replace filteredPdfsList, which is what the screen displays.
 */
package tech.belvizo.semester.document.ui.local

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.domain.usecases.LocalDocumentsManager
import tech.belvizo.semester.document.ui.local.LocalDocumentsListUiState.ShowUiLocalDocumentsList
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.utils.Constants

class OnDevicePdfsViewModel(
    private val pdfManager: LocalDocumentsManager,
    private val adsRepo: AdsRepository,
    private val userManager: UserManager,
) : ViewModel() {

    private val mUiState = MutableStateFlow(LocalDocumentsListUiState())
    val uiState: StateFlow<LocalDocumentsListUiState> = mUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The three child coroutines finish in any order; copy keeps each one from overwriting
            // the others' fields.
            launch { updateState { it.copy(user = userManager.getUser()) } }
            launch {
                updateState {
                    // When this is true, the PDF lists keep their initial values and no files are
                    // read here.
                    if (Constants.isAndroid10()) {
                        it
                    } else {
                        val localPdfs = pdfManager.getPdfFiles()
                        it.copy(
                            pdfs = localPdfs,
                            filteredPdfsList = localPdfs,
                        )
                    }
                }
            }
            launch { getAds() }
        }
    }

    private suspend fun getAds() {
        val ads = adsRepo.getAds()
        updateState {
            it.copy(
                nativeBannerAdId = ads.onDevicePdfsNativeAd,
                bannerAdId = ads.pdfScreenBannerAd,
            )
        }
    }

    /**
     * pdfs is built from the value at call time, while filteredPdfsList is computed inside the
     * update; remove and minus both drop only the first equal document.
     */
    fun onDeleteLocalDocument(localDocument: LocalDocument) {
        val documents = uiState.value.pdfs.toMutableList()
        documents.remove(localDocument)
        // The removed document is also dropped from the displayed filtered list.
        updateState { it.copy(pdfs = documents, filteredPdfsList = it.filteredPdfsList - localDocument) }
    }

    fun searchPdfs(query: String) {
        // An empty query matches every PDF; otherwise "rep" matches "Report.pdf". Results are
        // sorted newest dateAdded first, unlike the initially loaded order.
        val filteredDocuments = uiState.value.pdfs
            .filter { pdf -> pdf.name.contains(query, ignoreCase = true) }
            .sortedByDescending { pdf -> pdf.dateAdded }
        updateState { it.copy(filteredPdfsList = filteredDocuments) }
    }

    fun showUi(show: ShowUiLocalDocumentsList.() -> ShowUiLocalDocumentsList): Job =
        viewModelScope.launch {
            updateState { it.copy(showUi = show(it.showUi)) }
        }

    /**
     * MutableStateFlow.update can rerun the lambda if the state changed concurrently, so suspend
     * work inside it may run more than once.
     */
    fun updateState(update: suspend (LocalDocumentsListUiState) -> LocalDocumentsListUiState): Job =
        viewModelScope.launch {
            mUiState.update { update(it) }
        }
}
