/*
 * Field-free AppEvent object; only one instance of it ever exists.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object NoCurrentEvent : AppEvent
