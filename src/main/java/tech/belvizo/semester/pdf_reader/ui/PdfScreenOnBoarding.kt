package tech.belvizo.semester.pdf_reader.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealState
import tech.belvizo.semester.app.ui.components.RevealOverlayContent
import tech.belvizo.semester.profile.ui.onboarding.PageOnBoarding

/**
 * Wraps the reader in a reveal overlay that points at the AI button ("pdf_ai_chat") while the
 * onboarding flag is set; PdfPageEvents also reveals it on the OnBoardAiInPdf event.
 */
@Composable
fun PdfScreenOnBoarding(
    modifier: Modifier = Modifier,
    model: PdfScreenViewModel,
    content: @Composable RevealScope.(RevealState) -> Unit,
) {
    val uiState by model.uiState.collectAsState()
    PageOnBoarding(
        modifier = modifier,
        showOnboarding = uiState.showUi.onBoarding,
        startKey = "pdf_ai_chat",
        keyRoutingLayout = { reveal, key -> reveal.RevealOverlayContent(key) },
    ) { revealScope, revealState ->
        revealScope.content(revealState)
    }
}
