/*
 * Serializable user preference holder whose mutable dark mode flag defaults to true.
 */
package tech.belvizo.semester.core.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class UserAppSettings(
    var darkMode: Boolean = true,
)
