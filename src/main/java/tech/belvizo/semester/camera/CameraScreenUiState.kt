/*
 * Holds the camera screen's display state: AI actions, the user, a chat navigation flag and
 * session, an optional interstitial ad, and loading, model-list and error values.
 */
package tech.belvizo.semester.camera

import com.google.android.gms.ads.interstitial.InterstitialAd
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.core.data.models.User

/**
 * Every field has a default, so CameraScreenUiState() gives a starting state, and the data class's
 * copy can change single fields.
 */
data class CameraScreenUiState(
    val actions: List<AiAction> = emptyList(),
    val user: User = User(),

    val navigateToChat: Boolean = false,
    val chatSession: String? = null,
    val interstitialAd: InterstitialAd? = null,
    val isLoading: Boolean = false,
    val showLLMs: Boolean = false,
    val error: String = ""
)
