/*
 * Holds one profile action row, with a click callback that is given the item itself and does
 * nothing by default.
 */
package tech.belvizo.semester.profile.ui

data class ProfileActionItem(
    val iconID: Int,
    val title: String,
    val onClick: (ProfileActionItem) -> Unit = {},
)
