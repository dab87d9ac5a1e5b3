/*
 * Algolia credentials; a missing key decodes to an empty string.
 */
package tech.belvizo.semester.core.data.algolia

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaConfig(
    val appID: String = "",
    val apiKey: String = ""
)
