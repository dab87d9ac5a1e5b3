/*
 * Holds image label word lists, one of building and place terms and one of people, clothing and
 * scene terms, plus a private string containing a University data class declaration as text.
 */
package tech.belvizo.semester.universities.domain.agents

val BUILDING_IMAGE_LABELS = listOf(
    "infrastructure",
    "building",
    "school",
    "castle",
    "road",
    "plant",
    "skyline",
    "tower",
    "church",
    "room"
)

/**
 * Casing varies, with "Dude" and "Jacket" capitalised, and "event" appears twice.
 */
val PEOPLE_IMAGE_LABELS = listOf(
    "hair",
    "hat",
    "beard",
    "glasses",
    "moustache",
    "outerwear",
    "vehicle",
    "Dude",
    "mouth",
    "scarf",
    "crowd",
    "person", "news", "screenshot", "hand", "event", "interaction","textile", "community", "event", "jeans", "fun", "smile", "leisure", "sitting", "outwear",
    "Jacket",
    "tie",
    "blazer"
)

/**
 * The declaration here is string content, not compiled code.
 */
private val dummyUni = """
data class University(
    val name: String = "",
    val description: String = "", // 300 words
    val location: String = "",
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val country: String = "",
    val established: Int = 0,
    val motto: String = "",
    val facilities: List<String> = emptyList(),
    val affiliations: List<String> = emptyList()
)
"""
