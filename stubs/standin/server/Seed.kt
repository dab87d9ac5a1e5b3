// Local stand-in server for the app's outside services (see StandInServer): the seeded data it
// answers from. It reads the same seed file as the Firestore stand-in (class-path resource
// firestore/seed.json): the settings document gives the API keys the services accept, and the
// collections are the records behind the search index and the university web pages.
package standin.server

import java.io.File
import java.net.URLEncoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal class Seed(private val documents: Map<String, JsonObject>) {

    private val settings: JsonObject get() = documents[SETTINGS] ?: JsonObject(emptyMap())

    /** A value of the settings document by its dotted path ("cartesiaHeaders.apiKey"), or "". */
    fun setting(path: String): String {
        var element: JsonElement? = settings
        for (name in path.split('.')) element = (element as? JsonObject)?.get(name)
        return (element as? JsonPrimitive)?.content.orEmpty()
    }

    /** The documents directly under a top-level collection, as (id, fields). */
    fun collection(name: String): List<Pair<String, JsonObject>> =
        documents.filterKeys { it.substringBefore('/').equals(name, ignoreCase = true) && it.count { c -> c == '/' } == 1 }
            .map { (path, fields) -> path.substringAfter('/') to fields }

    fun hasCollection(name: String) = collection(name).isNotEmpty()

    fun string(fields: JsonObject, name: String) = (fields[name] as? JsonPrimitive)?.content.orEmpty()

    /** The seeded university whose name shares the most words with [name], if any shares one. */
    fun university(name: String): JsonObject? {
        val wanted = significantWords(name) - GENERIC
        return collection("Universities").map { it.second }
            .map { it to significantWords(string(it, "name")).count { word -> word in wanted } }
            .filter { it.second > 0 }.maxByOrNull { it.second }?.first
    }

    /** The seeded courses whose title or nickname shares a word with [title], best first. */
    fun courses(title: String): List<JsonObject> {
        val wanted = significantWords(title) - GENERIC
        return collection("Courses").map { it.second }
            .map { it to (significantWords(string(it, "title") + " " + string(it, "nickname")).count { word -> word in wanted }) }
            .filter { it.second > 0 }.sortedByDescending { it.second }.map { it.first }
    }

    /**
     * One Algolia search over the seeded collection named like the index: every word of the query
     * must begin a word of the record (the last one as a prefix, the others whole), as Algolia
     * matches by default. Hits carry the record's fields, objectID and _highlightResult.
     */
    fun search(index: String, query: String, page: Int, hitsPerPage: Int): JsonObject {
        val started = System.nanoTime()
        val queryWords = words(query).map { it.lowercase() }
        val matches = collection(index).mapNotNull { (id, fields) ->
            val recordWords = fields.values.flatMap { strings(it) }.flatMap { words(it) }.map { it.lowercase() }.toSet()
            val matched = queryWords.filterIndexed { i, word ->
                if (i == queryWords.lastIndex) recordWords.any { it.startsWith(word) } else word in recordWords
            }
            if (matched.size == queryWords.size) Triple(id, fields, matched) else null
        }
        val hits = matches.drop(page * hitsPerPage).take(hitsPerPage).map { (id, fields, matched) ->
            buildJsonObject {
                fields.forEach { (name, value) -> put(name, value) }
                put("objectID", id)
                put("_highlightResult", buildJsonObject {
                    fields.forEach { (name, value) ->
                        if (value is JsonPrimitive && value.isString) put(name, highlight(value.content, matched))
                    }
                })
            }
        }
        val nbPages = (matches.size + hitsPerPage - 1) / hitsPerPage
        return buildJsonObject {
            put("hits", JsonArray(hits))
            put("nbHits", matches.size)
            put("page", page)
            put("nbPages", nbPages)
            put("hitsPerPage", hitsPerPage)
            put("exhaustiveNbHits", true)
            put("exhaustiveTypo", true)
            put("query", query)
            put("params", "query=" + URLEncoder.encode(query, "UTF-8") + "&hitsPerPage=$hitsPerPage&page=$page")
            put("index", index)
            put("processingTimeMS", ((System.nanoTime() - started) / 1_000_000).toInt() + 1)
        }
    }

    private fun highlight(value: String, queryWords: List<String>): JsonObject {
        val found = mutableListOf<String>()
        val marked = Regex("[\\p{L}\\p{N}]+").replace(value) { word ->
            val hit = queryWords.firstOrNull { word.value.lowercase().startsWith(it) }
            if (hit == null) word.value else {
                if (hit !in found) found += hit
                "<em>" + word.value.substring(0, hit.length) + "</em>" + word.value.substring(hit.length)
            }
        }
        return buildJsonObject {
            put("value", marked)
            put("matchLevel", if (found.isEmpty()) "none" else if (found.size == queryWords.size) "full" else "partial")
            put("matchedWords", buildJsonArray { found.forEach { add(JsonPrimitive(it)) } })
        }
    }

    private fun strings(element: JsonElement): List<String> = when (element) {
        is JsonPrimitive -> if (element.isString) listOf(element.content) else emptyList()
        is JsonArray -> element.flatMap { strings(it) }
        is JsonObject -> element.values.flatMap { strings(it) }
    }

    /**
     * The home page of a university, for the research agent to read: the seeded record when the
     * name matches one, else the name, country and description the page address carries. Every
     * line is labelled, and its images are the ones this server draws for the same address.
     */
    fun universityPage(slug: String, name: String, country: String, about: String): String {
        val record = university(name.ifBlank { slug.replace('-', ' ') })
        fun field(key: String, fallback: String = "") = record?.let { string(it, key) }?.ifBlank { null } ?: fallback
        val title = field("name", name.ifBlank { titleCase(slug.replace('-', ' ')) })
        val facilities = (record?.get("facilities") as? JsonArray)?.map { (it as JsonPrimitive).content }.orEmpty()
        fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        return buildString {
            append("<!DOCTYPE html>\n<html><head><title>${esc(title)}</title></head><body>\n")
            append("<header><img src=\"logo.png\" alt=\"${esc(title)} logo\"><h1>${esc(title)}</h1></header>\n")
            append("<p>About: ${esc(field("description", about.ifBlank { "$title, $country" }).trimEnd('.'))}.</p>\n")
            field("motto").takeIf { it.isNotEmpty() }?.let { append("<p>Motto: ${esc(it)}.</p>\n") }
            field("city").takeIf { it.isNotEmpty() }?.let { append("<p>City: ${esc(it)}.</p>\n") }
            append("<p>Country: ${esc(field("country", country))}.</p>\n")
            record?.get("established")?.let { append("<p>Established: ${(it as JsonPrimitive).content}.</p>\n") }
            record?.get("studentPopulation")?.let { append("<p>Students: ${(it as JsonPrimitive).content}.</p>\n") }
            if (facilities.isNotEmpty()) append("<p>Facilities: ${esc(facilities.joinToString(", "))}.</p>\n")
            append("<img src=\"campus.jpeg\" alt=\"${esc(title)} campus building\">\n<footer>\n")
            for (network in listOf("twitter.com", "facebook.com", "instagram.com", "linkedin.com/school", "youtube.com/@")) {
                append("<a href=\"https://$network${if (network.endsWith("@")) "" else "/"}$slug\">${network.substringBefore('.')}</a>\n")
            }
            field("email").takeIf { it.isNotEmpty() }?.let { append("<a href=\"mailto:$it\">Email: ${esc(it)}</a>\n") }
            append("</footer></body></html>\n")
        }
    }

    companion object {
        private const val SETTINGS = "GeneralAppSettings/TutorSettings"

        /** Words that many names share, which say nothing about which one is meant. */
        private val GENERIC = setOf("university", "college", "institute", "school", "academy", "technology", "bachelor",
            "master", "masters", "diploma", "certificate", "degree", "science", "sciences", "arts")

        /** The class-path seed the Firestore stand-in reads; else stubs/firestore/seed.json from here. */
        fun load(): Seed {
            val text = Seed::class.java.classLoader?.getResourceAsStream("firestore/seed.json")?.use { it.readBytes().decodeToString() }
                ?: File(System.getProperty("standin.seed", "stubs/firestore/seed.json")).takeIf { it.isFile }?.readText()
                ?: "{}"
            return Seed(Json.parseToJsonElement(text).jsonObject.mapValues { it.value.jsonObject })
        }
    }
}
