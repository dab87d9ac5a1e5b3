/*
 * A course counts as empty only when its title, nickname, code and duration are all empty.
 */
package tech.belvizo.semester.course.data.models

fun Course.isEmpty() = title.isEmpty() && nickname.isEmpty() && code.isEmpty() && duration.isEmpty()

fun Course.isNotEmpty() = !isEmpty()
