/*
 * Declares an AppEvent singleton with no payload, so every sender shares one instance.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object ChangeSemesterEvent : AppEvent
