/*
 * Adds the reward to the user's coins, records the amount in view model state, then shows a toast.
 */
package tech.belvizo.semester.app.ui

import android.content.Context
import tech.belvizo.semester.utils.toast

suspend fun AppViewModel.grantRewardCoins(
    reward: Int,
    context: Context
) {
    userManager.addCoins(reward)
    onCoinsReceived(reward)
    context.toast("You have received $reward tokens")
}
