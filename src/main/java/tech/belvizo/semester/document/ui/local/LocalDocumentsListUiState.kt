/*
 * Bundles a user, a loading flag, two lists of local documents, a nested group of flags and two ad
 * ID strings as read-only values, each with a default, so no arguments are needed.
 */
package tech.belvizo.semester.document.ui.local

import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.document.data.LocalDocument

data class LocalDocumentsListUiState(
    val user: User = User(),
    val isLoading: Boolean = false,
    val pdfs: List<LocalDocument> = emptyList(),
    val filteredPdfsList: List<LocalDocument> = emptyList(),
    val showUi: ShowUiLocalDocumentsList = ShowUiLocalDocumentsList(),
    val nativeBannerAdId: String = "",
    val bannerAdId: String = ""
) {
    /**
     * Groups three independent flags that all start false; copy() can switch one without touching
     * the others.
     */
    data class ShowUiLocalDocumentsList(
        val onboarding: Boolean = false,
        val search: Boolean = false,
        val loading: Boolean = false,
    )
}
