/*
 * Appends the creation time in milliseconds, so each instance has a different path. Data class
 * equality still compares only id.
 */
package tech.belvizo.semester.firebase.storage

internal data class UniversityLogos(val id: String) : StoragePath(
    path = "Universities/$id/logo/${System.currentTimeMillis()}"
)
