/*
 * A Presentation counts as empty exactly when its userId string is empty.
 */
package tech.belvizo.semester.presentation.domain.models

fun Presentation.isEmpty(): Boolean {
    return this.userId.isEmpty()
}
