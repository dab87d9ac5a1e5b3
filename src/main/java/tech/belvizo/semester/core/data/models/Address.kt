/*
 * Address whose fields, coordinates included, are all Strings defaulting to empty, so missing keys
 * decode as blanks.
 */
package tech.belvizo.semester.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val country: String = "",
    val latitude: String = "",
    val adminArea: String = "",
    val longitude: String = "",
    val city: String = "",
    val subCity: String = "",
    val street: String = ""
)
