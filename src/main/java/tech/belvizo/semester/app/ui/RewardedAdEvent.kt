/*
 * A singleton AppEvent with no properties, distinguished only by its type.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object RewardedAdEvent : AppEvent
