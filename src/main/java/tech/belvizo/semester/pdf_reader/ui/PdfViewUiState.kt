/*
 * Holds one immutable snapshot of everything the PDF reader screen shows, so an update means
 * building a new instance, usually with copy(). The defaults describe a screen that is still
 * loading, with empty lists, blank strings and null for anything not yet set up. Three computed
 * properties derive values from the stored fields each time they are read: the chat sessions for
 * the current page, the page-level chat, and the display title. Two nested classes group the
 * on-screen toggles and the page permissions.
 */
package tech.belvizo.semester.pdf_reader.ui

import com.google.android.gms.ads.interstitial.InterstitialAd
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.core.data.models.SessionDuration
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.models.BetaFeatures
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentShareAbilityVerdict
import tech.belvizo.semester.document.data.models.DocumentView
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState
import tech.belvizo.semester.utils.PageEventsHandler
import tech.belvizo.semester.utils.RecurrentTasksManager

/**
 * Every field has a default. loadStartTime takes the clock time only when it is not passed in, so
 * copy() keeps the original value.
 */
data class PdfViewUiState(
    val coins: Int = 0,
    val error: String = "",
    val user: User = User(),
    val bannerAdId: String = "",
    val course: Course = Course(),
    val showLLMs: Boolean = false,
    val isLoading: Boolean = true,
    val cloudDocument: CloudDocument = CloudDocument(),
    val showFileInfo: Boolean = false,
    val showShareFAB: Boolean = false,
    val localDocument: LocalDocument? = null,
    val recent: RecentDocument = RecentDocument(),
    val interstitialAd: InterstitialAd? = null,
    val actions: List<AiAction> = emptyList(),
    val eventHandler: PageEventsHandler? = null,
    val readerState: VerticalPdfReaderState? = null,
    val courseUnits: List<CourseUnit> = emptyList(),
    val showUi: Companion.ShowUiPdfScreen = Companion.ShowUiPdfScreen(),
    val chatSessions: List<ChatSession> = emptyList(),
    val learningGames: List<LearningGame> = emptyList(),
    val documentViews: List<DocumentView> = emptyList(),
    val gameSessions: List<GameSession> = emptyList(),
    val appDestination: String = "",
    val betaFeatures: BetaFeatures = BetaFeatures(),
    val sessionDuration: SessionDuration? = null,
    val taskManager: RecurrentTasksManager? = null,
    val pdfScreenBannerAd: String = "",
    val loadStartTime: Long = System.currentTimeMillis(),
    val permissions: Companion.PdfPagePermissions = Companion.PdfPagePermissions(),
    val shareAbilityVerdict: DocumentShareAbilityVerdict? = null,
    val shareLink: String? = null,
    val pdfViewerActive: Boolean = false,
) {
    // Recomputed on every read, this keeps the sessions tied to the page the reader shows now. It
    // falls back to page 1 while readerState is null.
    val currentCommandSessions: List<ChatSession> get() = chatSessions.filter {
        val documentParams = it.documentParams
        // The page comes from documentParams when it is present. Otherwise it comes from the loose
        // params map.
        var page: Any? = if (documentParams != null) {
            documentParams.currentPage
        } else {
            // If the map has no "currentPageIndex" entry, page stays null and never equals the
            // current page, so that session is dropped.
            it.params["currentPageIndex"]
        }
        // Page indices stored as Long are compared as Int
        if (page is Long) {
            // A boxed Long 3 is not equal to Int 3, so without this step a session stored on page
            // 3 would never match page 3.
            page = page.toInt()
        }
        page == (readerState?.currentPage ?: 1)
    }

    // This is the first session with neither a command nor an action. It is null when no session
    // is like that.
    val pageChatSession: ChatSession? get() = chatSessions.find {
        it.command == null && it.action == null
    }

    // The fallback goes from the recent entry's title to the cloud name, then to the local name.
    // For example, an empty recent title with cloud name "Notes" gives "Notes". If all three are
    // empty, the title is "".
    val title: String get() = recent.title.ifEmpty {
        cloudDocument.name.ifEmpty { localDocument?.name ?: "" }
    }

    companion object {
        /**
         * These are on/off switches for dialogs, sheets and prompts on the screen. Each one starts
         * hidden or off.
         */
        data class ShowUiPdfScreen(
            val onBoarding: Boolean = false,
            val adCountDown: Boolean = false,
            val gamesPrompt: Boolean = false,
            val ratingRequest: Boolean = false,
            val learningGames: Boolean = false,
            val glowingShareIcon: Boolean = false,
            val defaultReaderPrompt: Boolean = false,
            val aiChatBottomSheet: Boolean = false,
            val showAiScreen: Boolean = false,
            val showQuizPrompt: Boolean = false,
            val isSending: Boolean = false,
            val isShareable: Boolean = false,
            val shareBottomSheet: Boolean = false,
            val displaySearchAction: Boolean = false,
        )

        /**
         * This holds only the flag for whether a rating request may be made on this page.
         */
        data class PdfPagePermissions(
            val ratingRequest: Boolean = false,
        )
    }
}
