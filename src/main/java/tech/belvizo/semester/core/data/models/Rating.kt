/*
 * Holds one user's numeric rating and comment, parcelable for Android and serializable with
 * kotlinx.serialization.
 */
package tech.belvizo.semester.core.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import tech.belvizo.semester.utils.Utils

/**
 * Every field has a default, so a bare Rating() gets an id from Utils.autoId() and the current
 * time.
 */
@Parcelize
@Serializable
data class Rating(
    val id: String = Utils.autoId(),
    val userId: String = "",
    val rating: Int = 0,
    val comment: String = "",
    val timestamp: Long = System.currentTimeMillis()
): Parcelable
