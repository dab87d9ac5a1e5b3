package tech.belvizo.semester.document.data.models

import tech.belvizo.semester.utils.Utils

/**
 * Verdict on whether a document can be shared.
 *
 * @property id The identifier of this verdict; generated when not given.
 * @property title The title of the document.
 * @property texts The text of the document.
 * @property pageCount The number of pages in the document.
 * @property message A message describing the result.
 * @property courseName The name of the course the document is associated with.
 * @property relevanceRating A numeric rating of how relevant the document is to its course.
 * @property documentHash A hash of the document.
 * @property relevant Whether the document is considered relevant to the course.
 * @property courseUnitName The name of the course unit the document relates to.
 * @property irrelevanceRationale The reason the document is not relevant.
 * @property existingDocumentUrl The URL of an existing document, if any.
 * @property uri The encoded content URI of the local document that was checked.
 */
data class DocumentShareAbilityVerdict(
    val id: String = Utils.autoId(),
    val title: String = "",
    val texts: String = "",
    val pageCount: Int = 0,
    val message:String = "",
    val courseName: String = "",
    val relevanceRating: Int = 0,
    val documentHash: String = "",
    val relevant: Boolean = false,
    val courseUnitName: String = "",
    val irrelevanceRationale: String = "",
    val existingDocumentUrl: String? = null,
    val uri: String = ""
)
