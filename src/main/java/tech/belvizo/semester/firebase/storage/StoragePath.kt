package tech.belvizo.semester.firebase.storage

/**
 * path is relative to the storage root.
 */
internal abstract class StoragePath(val path: String)
