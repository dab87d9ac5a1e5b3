/*
 * Declares a field-free singleton AppEvent; all references share one instance.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object InAppPurchasesEvent : AppEvent
