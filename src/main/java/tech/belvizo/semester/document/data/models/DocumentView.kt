/*
 * Records one user's view of a set of notes and passes it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the seven fields in the same
 * order. The string constants match the property names, and a few extra keys have no property
 * here.
 */
package tech.belvizo.semester.document.data.models

import android.os.Parcel
import android.os.Parcelable

data class DocumentView(
	val notesId: String = "",
	val userId: String = "",
	val userName: String = "",
	val notesName: String = "",
	val userPic: String = "",
	val cohort: Int = Int.MIN_VALUE,
	val viewTime: Long = System.currentTimeMillis()
) : Parcelable {
	/**
	 * Joins notesId and userId with no separator, so "ab"+"c" and "a"+"bc" both give "abc".
	 */
	val id: String
		get() = notesId + userId

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(notesId)
		dest.writeString(userId)
		dest.writeString(userName)
		dest.writeString(notesName)
		dest.writeString(userPic)
		dest.writeInt(cohort)
		dest.writeLong(viewTime)
	}

	class Creator : Parcelable.Creator<DocumentView> {
		override fun createFromParcel(parcel: Parcel): DocumentView {
			// Reads the fields in write order; each !! throws if a string was written as null.
			return DocumentView(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readLong()
			)
		}

		override fun newArray(size: Int): Array<DocumentView?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DocumentView> = Creator()

		const val COHORT = "cohort"
		const val NOTES_NAME = "notesName"
		const val NOTES_ID = "notesId"
		const val USER_NAME = "userName"
		const val USER_ID = "userId"
		const val USER_PIC = "userPic"
		const val VIEW_TIME = "viewTime"
		const val DOWNLOAD_LINK = "downloadLink"
		const val COURSE = "course"
		const val CU_CODE = "cuCode"
		const val UNIVERSITY = "university"
	}
}
