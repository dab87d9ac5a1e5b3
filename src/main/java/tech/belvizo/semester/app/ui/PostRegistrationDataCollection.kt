/*
 * Declares a singleton AppEvent holding no data, matched by type alone.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object PostRegistrationDataCollection : AppEvent
