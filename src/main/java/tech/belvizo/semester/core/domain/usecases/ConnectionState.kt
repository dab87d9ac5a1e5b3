/*
 * Network availability as one of two states: Available or Unavailable.
 */
package tech.belvizo.semester.core.domain.usecases

sealed class ConnectionState {
    data object Available : ConnectionState()
    data object Unavailable : ConnectionState()
}
