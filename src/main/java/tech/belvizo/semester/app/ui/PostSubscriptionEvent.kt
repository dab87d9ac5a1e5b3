/*
 * A data-free AppEvent singleton; every use refers to one instance.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object PostSubscriptionEvent : AppEvent
