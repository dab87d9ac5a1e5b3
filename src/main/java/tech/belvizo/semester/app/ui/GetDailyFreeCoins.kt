/*
 * Declares an AppEvent singleton with no data, so every use shares one instance.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object GetDailyFreeCoins : AppEvent
