/*
 * Field-free AppEvent singleton; all code referencing it sees one instance.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object VerifyEmailAddress : AppEvent
