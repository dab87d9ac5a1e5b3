/*
 * Shows AI actions as cards in a sideways-scrolling grid of two rows that fades in and out. The
 * grid appears only when the caller marks it visible and the list holds at least one action.
 * Clicking a card passes that card's action back through onClick, and during onboarding the first
 * card gets a rainbow border.
 */
package tech.belvizo.semester.chat.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.ai_actions.ui.components.AiActionCard
import tech.belvizo.semester.app.ui.theme.rainbowBorder

@Composable
fun ChatActionsSection(
    actions: List<AiAction>,
    visible: Boolean,
    isOnBoarding: Boolean = false,
    onClick: (AiAction) -> Unit
) {
    // An empty list hides the section even when visible is true, so no blank 220dp strip is left
    // behind.
    val shouldShow = visible && actions.isNotEmpty()

    AnimatedVisibility(
        visible = shouldShow,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // With two fixed rows, items fill column by column: index 0 sits top left, index 1 below
        // it, and index 2 at the top of the next column.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth().height(220.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            itemsIndexed(actions) { index, action ->
                AiActionCard(
                    modifier = if (index == 0 && isOnBoarding) {
                        Modifier.rainbowBorder(4.dp, RoundedCornerShape(8.dp))
                    } else {
                        Modifier
                    },
                    action = action,
                    onActionClicked = { onClick(action) }
                )
            }
        }

    }
}
