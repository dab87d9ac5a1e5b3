package tech.belvizo.semester.games.ui

import com.google.android.gms.ads.interstitial.InterstitialAd
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController
import tech.belvizo.semester.utils.PageEventsHandler

/** UI state of the quiz page */

data class QuizPageUiState(
    // Error message, empty when there is none
    val error: String = "",

    val user: User = User(),

    val gameBannerAd: String = "",
    val interstitialAd: InterstitialAd? = null,
    val documentPageCount: Int = 20,

    // If the quiz is generating
    val generatingQuiz: Boolean = false,

    // Whether the feedback form is shown
    val showFeedbackForm: Boolean = false,

    val session: GameSession = GameSession(),
    val documentParams: DocumentParams? = null,
    val eventHandler: PageEventsHandler? = null,
    val loadingImages: List<String> = emptyList(),

    // Game
    val currentGame: LearningGame = LearningGame(),
    val gameController: LearningGameController? = null,
    val learningGames: List<LearningGame> = emptyList()
)
