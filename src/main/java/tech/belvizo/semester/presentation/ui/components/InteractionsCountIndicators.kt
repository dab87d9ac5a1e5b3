/*
 * Draws a row of thin bars, one for each entry in pageInteractions, that marks which interaction
 * page the pager is showing. It recomposes whenever uiState emits, and the highlighted bar follows
 * interactionPager.currentPage with an animated colour change.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.LightModeGreen as lightModeGreen
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.presentation.ui.PresentationViewModel

@Composable
fun InteractionsCountIndicators(vm: PresentationViewModel) {
    val uiState by vm.uiState.collectAsState()
    val interactionPager = uiState.interactionPager

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An empty list draws nothing, so the width division below never runs. Example: a 360dp
        // screen with 4 interactions gives 90dp per bar. The 4dp end padding comes before the
        // background, so each visible bar is 86dp wide and 2dp tall.
        uiState.pageInteractions.forEachIndexed { index, interaction ->

            val isSelected = index == interactionPager.currentPage
            // Each bar keeps its own colour animation inside the loop. On a page change, the old
            // bar fades to gray while the new one turns green at the same time.
            val indicatorColor = animateColorAsState(
                targetValue = if (isSelected) lightModeGreen else Color.Gray
            ).value

            // Each indicator takes an equal share of the screen width
            Spacer(
                Modifier
                    .width(
                        (LocalConfiguration.current.screenWidthDp.toFloat() / uiState.pageInteractions.size).dp
                    )
                    .padding(end = 4.dp)
                    .height(2.dp)
                    .background(indicatorColor, shapes.extraLarge)
            )
        }
    }
}
