/*
 * Base for Firebase Storage locations, holding only a path string.
 */
package tech.belvizo.semester.firebase.storage

abstract class StoragePath(val path: String)
