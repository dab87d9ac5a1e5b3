/*
 * Twelve calendar months in calendar order, with ordinals from JANUARY at 0 to DECEMBER at 11.
 */
package tech.belvizo.semester.core.data.models

enum class Month {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER,
}
