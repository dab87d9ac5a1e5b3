/*
 * Lists three trimester periods, and toString returns the label, so Three prints as Trimester
 * Three.
 */
package tech.belvizo.semester.universities.data.models

enum class Trimesters(val label: String) {
    One("Trimester One"),
    Two("Trimester Two"),
    Three("Trimester Three");

    override fun toString(): String = label
}
