/*
 * Declares an empty marker interface that app event types can implement.
 */
package tech.belvizo.semester.utils

interface AppEvent {

}
