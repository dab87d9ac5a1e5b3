/*
 * Shows a single-row, horizontally scrolling strip of reward cards, one per list entry, and passes
 * the clicked reward back through onRewardClick. A card is highlighted only when it is the daily
 * free coins reward and the caller has set highlightFreeCoins.
 */
package tech.belvizo.semester.monetization.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.core.data.models.FeatureUsage
import tech.belvizo.semester.monetization.data.models.RewardItem

@Composable
fun CoinRewardsSection(
    list: List<RewardItem> = listOf(),
    highlightFreeCoins: Boolean = false, onRewardClick: (RewardItem) -> Unit = {}
) {

    // One fixed row at a fixed 172dp height makes the grid a single sideways-scrolling strip. An
    // empty list still takes up that height, with its padding and no cards.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(1),
        modifier = Modifier
            .fillMaxWidth()
            .height(172.dp),
        contentPadding = PaddingValues(all = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        // Each card's click lambda captures its own reward, so the callback receives the item that
        // was tapped.
        items(list){ reward ->
            RewardItemLayout(
                rewardItem = reward, onActionClick = { onRewardClick(reward) },
                highlight = reward.featureName == FeatureUsage.FeatureName.SHOP_DAILY_FREE_COINS && highlightFreeCoins
            )
        }

    }
}
