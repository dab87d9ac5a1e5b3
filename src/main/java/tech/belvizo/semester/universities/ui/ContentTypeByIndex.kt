/*
 * Turns a per-university content type lookup into an index-based one, reading items on each call.
 */
package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.universities.data.models.University

private fun contentTypeByIndex(
    items: List<University>,
    contentType: (University) -> Any?,
): (Int) -> Any? = { index -> contentType(items[index]) }
