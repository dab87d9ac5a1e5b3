/*
 * Holds a file's name and size, both kept as strings.
 */
package tech.belvizo.semester.utils

data class FileDetails(val name: String, val size: String)
