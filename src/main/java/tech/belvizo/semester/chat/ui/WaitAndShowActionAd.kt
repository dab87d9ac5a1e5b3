/*
 * Shows the action ad once it is ready, via showAdWhenReady.
 */
package tech.belvizo.semester.chat.ui

import android.content.Context

internal suspend fun ChatScreenViewModel.waitAndShowActionAd(context: Context) {
    showAdWhenReady(context)
}
