/*
 * Turns an Algolia hit into a University. The hit's free-form attributes are re-encoded as JSON
 * and decoded, and the name is replaced by its highlighted form when one exists.
 */
package tech.belvizo.semester.core.data.algolia

import com.algolia.client.model.search.HighlightResultOption
import com.algolia.client.model.search.Hit
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import tech.belvizo.semester.universities.data.models.University

fun Hit.toUni() : University {
    val json = Json{
        ignoreUnknownKeys = true
        isLenient = true
    }

    // Writes the raw attributes back to JSON text so the University serializer can read them,
    // ignoring fields it lacks.
    val converted = json.encodeToString(
        MapSerializer(String.serializer(), JsonElement.serializer()).nullable,
        additionalProperties
    )
    val decoded = json.decodeFromString(University.serializer(), converted)
    return decoded.copy(
        name = (highlightResult?.get("name") as? HighlightResultOption)?.let {
            // Adds Markdown bold markers inside the em tags, so <em>Tech</em> becomes
            // <em>**Tech**</em>.
            it.value?.replace("<em>", "<em>**")?.replace("</em>", "**</em>")
        } ?: decoded.name
    )
}
