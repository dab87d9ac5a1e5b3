/*
 * Storage path for a university image: Universities/{id}/images/{name}.
 */
package tech.belvizo.semester.firebase.storage

internal data class UniversityImages(val id: String, val name: String) : StoragePath(
    path = "Universities/$id/images/$name"
)
