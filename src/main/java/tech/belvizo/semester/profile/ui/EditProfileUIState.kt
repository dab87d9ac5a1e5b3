/*
 * UI state for profile editing. The upload counters default to Long.MIN_VALUE, meaning no upload
 * is tracked.
 */
package tech.belvizo.semester.profile.ui

import tech.belvizo.semester.core.data.models.User

data class EditProfileUIState(
    val loading: Boolean = false,
    val user: User = User(),
    val uploadedBytes: Long = Long.MIN_VALUE,
    val totalToUpload: Long = Long.MIN_VALUE,
    val error: String = "",
    val updatedData: Boolean = false,
    val startYearAndSemesterSelection: Boolean = false,
    val isJoiningCourse: Boolean = false,
    val endJoinCourse: Boolean = false
) {
    /**
     * True only after a data update with both counters still at their sentinel; for example,
     * updatedData true with uploadedBytes 512 gives false.
     */
    val updated: Boolean
        get() = updatedData && uploadedBytes == Long.MIN_VALUE && totalToUpload == Long.MIN_VALUE
}
