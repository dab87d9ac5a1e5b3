/*
 * Declares a stateless AppEvent singleton carrying no payload of any kind.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object SubscriptionUiEvent : AppEvent
