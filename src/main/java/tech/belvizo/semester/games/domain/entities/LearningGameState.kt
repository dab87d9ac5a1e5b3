/*
 * Holds everything a learning game tracks as one immutable value: lives, questions with their
 * audio URIs, failed questions, timer and pause flags, rewarded ads for extra time or lives,
 * purchase flags, the report and any open-ended evaluation.
 */
package tech.belvizo.semester.games.domain.entities

import android.net.Uri
import com.google.android.gms.ads.rewarded.RewardedAd
import tech.belvizo.semester.core.data.models.User

/**
 * soundEnabled and isInteractive default from the session given in the same call, but copy(session
 * = ...) keeps their earlier values.
 */
data class LearningGameState(
    val lives: Int = 3,
    val error: String = "",
    val user: User = User(),
    val session: GameSession = GameSession(),
    val audio: Map<String, Uri?> = emptyMap(),
    val questions: List<GameQuestion> = listOf(),
    val gameStarted: Boolean = false,
    val loadingAudio: Boolean = false,
    val failedGameQuestions: List<GameQuestion> = emptyList(),
    val pauseTimer: Boolean = false,
    val soundEnabled: Boolean = session.sfx,
    val questionTime: Long = 0,
    val timeRewardedAd: RewardedAd? = null,
    val livesRewardedAd: RewardedAd? = null,
    val watchingAd: Boolean = false,
    val buyingLives: Boolean = false,
    val buyingTime: Boolean = false,
    val gameReport: GameReport = GameReport(),
    val isInteractive: Boolean = session.interactive,
    val remainingTime: Long = 0L,
    val correctionMode: Boolean = false,
    val evaluation: OpenEndedQuestionEvaluation? = null,
    val index: Int = 0,
)
