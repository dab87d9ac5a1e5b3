/*
 * A singleton AppEvent without properties, identified solely by its type.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object VideoAdEvent : AppEvent
