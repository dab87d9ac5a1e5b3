package tech.belvizo.semester.universities.ui

// Default content type for list items: none.
private val nullContentType: (Any?) -> Any? = { null }
