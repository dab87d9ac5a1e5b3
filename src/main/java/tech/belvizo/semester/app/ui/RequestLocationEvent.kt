/*
 * Stateless AppEvent object; its single instance carries no extra values.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object RequestLocationEvent : AppEvent
