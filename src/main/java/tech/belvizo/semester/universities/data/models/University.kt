/*
 * Defines the university record that is serialized with kotlinx.serialization and read from
 * Firestore, where unknown stored fields are ignored. Every property has a default, mostly empty
 * or zero, which the merge logic treats as "no value". Edits are kept as a list of DataUpdate
 * entries. applyDataUpdates replays the accepted ones onto a copy, while update merges another
 * University into this one.
 */
package tech.belvizo.semester.universities.data.models

import kotlinx.serialization.Serializable
import com.google.firebase.firestore.IgnoreExtraProperties
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.data.models.EditableDataField
import tech.belvizo.semester.core.data.models.EditableFieldType
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.core.data.models.Socials
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.core.data.models.getAccepted
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.removeSpaces

/**
 * node is derived from name only when the object is constructed, so a later copy(name = ...) keeps
 * the old node unless node is passed too.
 */
@Serializable
@IgnoreExtraProperties
data class University(
    val id: String=Utils.autoId(),
    val name: String="",
    val node: String=name.removeSpaces(),
    val logo: String="",
    val coverPhoto: ImageItem= ImageItem(),
    val description: String="",
    val websiteImages: List<ImageItem> = emptyList(),
    val buildings: List<ImageItem> = emptyList(),
    val websiteSummary: String="",
    val email: String="",
    val website: String="",
    val phone: String="",
    val location: String="",
    val address: String="",
    val city: String="",
    val state: String="",
    val country: String="",
    val established: Int=0,
    val facebook: String="",
    val twitter: String="",
    val socials: Socials=Socials(),
    val instagram: String="",
    val youtube: String="",
    val linkedin: String="",
    val motto: String="",
    val studentPopulation: Int=0,
    val facilities: List<String> = emptyList(),
    val affiliations: List<String> = emptyList(),
    val creator: Student?=null,
    val dataUpdates: List<DataUpdate> = emptyList(),
    val timestamp: Long = System.currentTimeMillis()
){
    /**
     * The list is rebuilt on every access. Its labels must match the keys handled in
     * applyDataUpdates, which also accepts "Facilities" and "Established Year" even though they
     * are not offered here.
     */
    val editableFields: List<EditableDataField>
        get() = listOf(
            EditableDataField("Name",name, EditableFieldType.String),
            EditableDataField("Logo",logo, EditableFieldType.Image),
            EditableDataField("Cover Photo",coverPhoto, EditableFieldType.Image),
            EditableDataField("Email",email, EditableFieldType.String),
            EditableDataField("Phone Number",phone, EditableFieldType.String),
            EditableDataField("Motto",motto, EditableFieldType.String)
        )

    companion object{
        // These values equal the property names id, name and country.
        const val ID = "id"
        const val NAME = "name"
        const val COUNTRY = "country"
    }

    // Applies the accepted data updates field by field and returns the resulting copy
    fun applyDataUpdates() = run {
        // Each accepted update replaces this local copy, so later updates build on earlier ones.
        // If the same field is updated twice, the one applied last wins.
        var university = this
        dataUpdates.getAccepted { field, data ->
            run {
                when (field) {
                    "Name" -> {
                        university = university.copy(name = data.text)
                    }
                    "Logo" -> {
                        // Only the image's URL is stored. Without an image, the receiver's own
                        // logo is used instead.
                        university = university.copy(logo = data.image?.imageUrl ?: logo)
                    }
                    "Cover Photo" -> {
                        university = university.copy(coverPhoto = data.image ?: coverPhoto)
                    }
                    "Phone Number" -> {
                        university = university.copy(phone = data.text)
                    }
                    "Email" -> {
                        university = university.copy(email = data.text)
                    }
                    "Motto" -> {
                        university = university.copy(motto = data.text)
                    }
                    "Facilities" -> {
                        // The facilities list is replaced by the URLs of the attached images, not
                        // appended to.
                        university = university.copy(facilities = data.imageList.map { it.imageUrl })
                    }
                    "Established Year" -> {
                        // Any number of 0 or more is accepted. For example, 1962 sets established
                        // to 1962, while -1 keeps the current year.
                        university = university.copy(established = if (data.number > -1) data.number else established)
                    }
                    else -> {}
                }
            }
        }
        // If no update is accepted, this returns the receiver unchanged.
        university
    }


    /**
     * A string from new wins only when it is non-empty, and a number only when it is above 0. For
     * example, new.established = 0 keeps 1962. Lists are concatenated without removing duplicates,
     * and the existing creator is kept if one is set. Since id, coverPhoto, dataUpdates and
     * timestamp are not passed, they stay as in the receiver.
     */
    fun update(`new`: University) = copy(
        name = `new`.name.ifEmpty { name },
        node = `new`.node.ifEmpty { node },
        logo = `new`.logo.ifEmpty { logo },
        description = `new`.description.ifEmpty { description },
        websiteImages = websiteImages + `new`.websiteImages,
        buildings = buildings + `new`.buildings,
        websiteSummary = `new`.websiteSummary.ifEmpty { websiteSummary },
        email = `new`.email.ifEmpty { email },
        website = `new`.website.ifEmpty { website },
        phone = `new`.phone.ifEmpty { phone },
        location = `new`.location.ifEmpty { location },
        address = `new`.address.ifEmpty { address },
        city = `new`.city.ifEmpty { city },
        state = `new`.state.ifEmpty { state },
        country = `new`.country.ifEmpty { country },
        established = if (`new`.established>0) `new`.established else established,
        facebook = `new`.facebook.ifEmpty { facebook },
        twitter = `new`.twitter.ifEmpty { twitter },
        socials = socials.update(`new`.socials),
        instagram = `new`.instagram.ifEmpty { instagram },
        youtube = `new`.youtube.ifEmpty { youtube },
        linkedin = `new`.linkedin.ifEmpty { linkedin },
        motto = `new`.motto.ifEmpty { motto },
        studentPopulation = if (`new`.studentPopulation>0) `new`.studentPopulation else studentPopulation,
        facilities = facilities + `new`.facilities,
        affiliations = affiliations + `new`.affiliations,
        creator = creator ?: `new`.creator
    )
}
