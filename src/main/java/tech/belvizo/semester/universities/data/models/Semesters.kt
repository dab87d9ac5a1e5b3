/*
 * Lists two semester periods, and toString returns the label, so SemesterTwo prints as Semester
 * Two.
 */
package tech.belvizo.semester.universities.data.models

enum class Semesters(val label: String) {
    SemesterOne("Semester One"),
    SemesterTwo("Semester Two");

    override fun toString(): String = label
}
