package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

/**
 * Carries the number of coins just received, for the UI to show.
 */
data class CoinsReceivedEvent(val coins: Int) : AppEvent
