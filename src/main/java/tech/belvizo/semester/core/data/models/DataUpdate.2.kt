package tech.belvizo.semester.core.data.models

import kotlinx.serialization.Serializable
import tech.belvizo.semester.utils.Utils

/***
 * A data update represents a change to a field of a journal entry before it is merged.
 *
 * ----> Both the original and the modified state of the field are kept, so that each change
 * can be merged or discarded on its own.
 */
@Serializable
data class DataUpdate(
    val id: String = Utils.autoId(),
    val reviewer: Student = Student(),
    val entityId: String = "", /**id of the journal entry**/
    val field: String = "", /** the field that is modified**/
    val originalText: String = "",
    val originalNumber: Int = -1,
    val originalImage: ImageItem? = null,
    val originalImageList: List<ImageItem> = listOf(),
    val text: String = "",
    val number: Int = -1,
    val image: ImageItem? = null,
    val imageList: List<ImageItem> = listOf(),
    val timestamp: Long = System.currentTimeMillis(),
    val upVotes: List<String> = listOf(),
    val downVotes: List<String> = listOf(),
    val merged : Boolean = false,
    val discarded : Boolean = false,
) {
    companion object {
        const val ENTITY_ID = "entityId"
        const val TIMESTAMP = "timestamp"
        const val UP_VOTES = "upVotes"
        const val DOWN_VOTES = "downVotes"
        const val MERGED = "merged"
        const val DISCARDED = "discarded"
    }
}
