/*
 * Supplies the overlay text shown for each revealed element. RevealOverlayContent matches the
 * revealed key and passes text, an arrow direction and a placement to OverlayText, which draws the
 * text inside a themed Balloon. In all six cases the arrow faces the side opposite the placement:
 * a balloon placed at Top has a bottom arrow, one at Start has an end arrow.
 */
package tech.belvizo.semester.app.ui.components

import com.svenjacobs.reveal.RevealOverlayArrangement
import com.svenjacobs.reveal.RevealOverlayScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.profile.ui.onboarding.reveal.Arrow
import tech.belvizo.semester.profile.ui.onboarding.reveal.Balloon

/**
 * Draws centered title-style text in a Balloon coloured with the theme's secondary container, with
 * its arrow on the given side.
 */
@Composable
fun OverlayText(
    text: String,
    arrow: Arrow,
    modifier: Modifier = Modifier
) {
    // The caller's modifier carries the overlay alignment, and the 8 dp padding added to it keeps
    // the balloon away from its surroundings.
    Balloon(
        arrow = arrow,
        color = MaterialTheme.colorScheme.secondaryContainer,
        modifier = modifier.padding(8.dp),
        elevation = 2.dp,
    ) {
        // This inner 8 dp padding is separate from the outer one and keeps the text off the
        // balloon's border.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(8.dp),
        )
    }
}


/**
 * Needs RevealOverlayScope as receiver because the align modifier used in every branch comes from
 * that scope.
 */
@Composable
fun RevealOverlayScope.RevealOverlayContent(key: Any) {
    // Keys are compared by equality, so only these exact strings match. Any other key, including
    // one that is not a String, draws nothing because there is no else branch.
    when (key) {

        "select_course" -> OverlayText(
            "Select and join a course to study with your course mates",
            Arrow.bottom(),
            Modifier.align(
                RevealOverlayArrangement.Top,
                Alignment.CenterHorizontally,
                true
            )
        )

        "commands" -> OverlayText(
            "Easily complete complex tasks like creating document, timetables, exploring your career and more",
            Arrow.top(),
            Modifier.align(
                RevealOverlayArrangement.Bottom,
                Alignment.CenterHorizontally,
                true
            )
        )

        "suggested_questions" -> OverlayText(
            "Here are some questions that might be relevant to you.",
            Arrow.bottom(),
            Modifier.align(
                RevealOverlayArrangement.Top,
                Alignment.CenterHorizontally,
                true
            )
        )

        "pdf_ai_chat" -> OverlayText(
            "No need to hustle with things you don't understand, You can discuss the contents of this document with semester AI",
            Arrow.end(),
            Modifier.align(
                RevealOverlayArrangement.Start,
                Alignment.CenterVertically,
                true
            )
        )

        "text_input" -> OverlayText(
            "Hold conversations with Semester AI. You can ask for explanations on complex topic, walk through and more",
            Arrow.bottom(),
            Modifier.align(
                RevealOverlayArrangement.Top,
                Alignment.CenterHorizontally,
                true
            )
        )
        "chat_history" -> OverlayText(
            "All your previous chats will be stored here",
            Arrow.end(),
            Modifier.align(
                RevealOverlayArrangement.Start,
                Alignment.CenterVertically,
                true
            )
        )
    }

}
