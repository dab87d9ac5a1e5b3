/*
 * Points at "Universities/" followed by node after removeSpaces() is applied.
 */
package tech.belvizo.semester.firebase.fire_store

import tech.belvizo.semester.utils.removeSpaces

internal class UniversitiesDocument(node: String) : FireStoreDocument(
    path = "Universities/${node.removeSpaces()}"
)
