/*
 * Holds five social-profile strings, each empty by default, and merges a partial update into an
 * existing value.
 */
package tech.belvizo.semester.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Socials(

    val twitter: String = "",

    val instagram: String = "",

    val facebook: String = "",

    val linkedin: String = "",

    val youtube: String = ""

) {

    /**
     * Returns a copy where each field takes the new value unless that value is empty: for example,
     * a new twitter of "" keeps the stored one, so a blank field never clears data.
     */
    fun update(new: Socials): Socials {
        return copy(
            twitter = new.twitter.ifEmpty { this.twitter },
            instagram = new.instagram.ifEmpty { this.instagram },
            facebook = new.facebook.ifEmpty { this.facebook },
            linkedin = new.linkedin.ifEmpty { this.linkedin },
            youtube = new.youtube.ifEmpty { this.youtube }
        )
    }

    companion object {
        /**
         * Plain text copy of the declaration above; it does not follow the class, so edit both
         * together.
         */
        const val DATA_CLASS_STRING = """
            data class Socials(
                val twitter: String = "",
                val instagram: String = "",
                val facebook: String = "",
                val linkedin: String = "",
                val youtube: String = ""
            )
        """
    }

}
