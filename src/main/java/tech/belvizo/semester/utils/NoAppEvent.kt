/*
 * A stateless singleton AppEvent, so every reference shares one instance.
 */
package tech.belvizo.semester.utils

object NoAppEvent : AppEvent
