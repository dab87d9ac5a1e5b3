/*
 * Singleton AppEvent with no properties; identity alone distinguishes it from others.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object LoadingEvent: AppEvent
