/*
 * Lists four quarter periods, and toString returns the label, so One prints as Quarter One.
 */
package tech.belvizo.semester.universities.data.models

enum class Quarters(val label: String) {
    One("Quarter One"),
    Two("Quarter Two"),
    Three("Quarter Three"),
    Four("Quarter Four");

    override fun toString(): String = label
}
