// Local stand-in for Cloud Firestore's backend: the documents of this process, in memory.
// It starts from the class-path resource firestore/seed.json, an object whose keys are document paths
// ("Courses/abc", "Users/u1/recent/x") and whose values are the documents' fields.
// Stored values have Firestore's own types: String, Boolean, Long, Double, Timestamp, List, Map, null.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

internal object LocalDatabase {
    /** What [lookup] returns for a field that a document does not have. */
    val MISSING = Any()

    private val documents = TreeMap<String, Map<String, Any?>>()
    private val watches = CopyOnWriteArrayList<Watch>()

    private class Watch(val matches: (String) -> Boolean, val fire: () -> Unit)

    init {
        LocalDatabase::class.java.classLoader?.getResourceAsStream("firestore/seed.json")
            ?.bufferedReader()?.use { reader ->
                val seed = JSONObject(reader.readText())
                for (path in seed.keys()) {
                    @Suppress("UNCHECKED_CAST")
                    documents[checkPath(path, document = true)] = fromJson(seed.get(path)) as Map<String, Any?>
                }
            }
    }

    private fun fromJson(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { fromJson(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        JSONObject.NULL -> null
        is Double, is Float, is java.math.BigDecimal -> (value as Number).toDouble()
        is Number -> value.toLong()
        else -> value
    }

    /** Checks a path the way Firestore does and gives it without leading or trailing slashes. */
    fun checkPath(path: String, document: Boolean): String {
        require(!path.contains("//")) { "Invalid path ($path). Paths must not contain // in them." }
        val segments = path.split('/').filter { it.isNotEmpty() }
        if (document) {
            require(segments.isNotEmpty() && segments.size % 2 == 0) {
                "Invalid document reference. Document references must have an even number of segments, but $path has ${segments.size}"
            }
        } else {
            require(segments.size % 2 == 1) {
                "Invalid collection reference. Collection references must have an odd number of segments, but $path has ${segments.size}"
            }
        }
        return segments.joinToString("/")
    }

    fun document(path: String): DocumentSnapshot = DocumentSnapshot(synchronized(documents) { documents[path] })

    /** The documents directly in a collection, by document id. */
    fun collection(path: String): List<Pair<String, Map<String, Any?>>> = synchronized(documents) {
        documents.subMap("$path/", "${path}0").entries
            .filter { it.key.indexOf('/', path.length + 1) < 0 }
            .map { it.key to it.value }
    }

    /** Applies [change] to one document (null: no document) and tells the listeners that watch it. */
    fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> {
        try {
            synchronized(documents) {
                val new = change(documents[path])
                if (new == null) documents.remove(path) else documents[path] = new
            }
        } catch (e: FirebaseFirestoreException) {
            return Tasks.forException(e)
        }
        watches.filter { it.matches(path) }.forEach { it.fire() }
        return Tasks.forResult(null)
    }

    /** Calls [fire] now and after every write to a path that [matches]. */
    fun watch(matches: (String) -> Boolean, fire: () -> Unit): ListenerRegistration {
        val watch = Watch(matches, fire)
        watches += watch
        fire()
        return ListenerRegistration { watches.remove(watch) }
    }

    fun lookup(data: Map<String, Any?>, field: String): Any? =
        field.split('.').fold(data as Any?) { value, name ->
            if (value is Map<*, *> && value.containsKey(name)) value[name] else return MISSING
        }

    /** Sets the value at a dotted field path, resolving array unions and removals against the old value. */
    fun put(data: Map<String, Any?>, path: List<String>, value: Any?): Map<String, Any?> {
        val old = data[path[0]]
        val new = if (path.size == 1) resolve(value, old)
        else put(old as? Map<String, Any?> ?: emptyMap(), path.drop(1), value)
        return LinkedHashMap(data).apply { put(path[0], new) }
    }

    /** The stored form of a value written over [old]. */
    fun resolve(value: Any?, old: Any?): Any? = when (value) {
        is FieldValue.ArrayUnion ->
            (old as? List<*>).orEmpty().let { list -> list + value.elements.filter { e -> list.none { compare(it, e) == 0 } } }
        is FieldValue.ArrayRemove ->
            (old as? List<*>).orEmpty().filter { e -> value.elements.none { compare(it, e) == 0 } }
        is FieldValue.Increment -> ((old as? Number)?.toLong() ?: 0L) + value.amount
        is Map<*, *> -> value.entries.associate { (k, v) -> k as String to resolve(v, null) }
        is List<*> -> value.map { resolve(it, null) }
        else -> value
    }

    /** Turns a value from the app (numbers, enums, dates, lists, maps, objects with getters) into its stored form. */
    fun encode(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Timestamp, is FieldValue -> value
        is Double, is Float -> (value as Number).toDouble()
        is Number -> value.toLong()
        is Enum<*> -> value.name
        is Date -> Timestamp(value)
        is Map<*, *> -> value.entries.associate { (k, v) -> k as String to encode(v) }
        is Collection<*> -> value.map { encode(it) }
        else -> if (value.javaClass.isArray) throw IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead")
        else ClassMapper.toMap(value)
    }

    fun encodeDocument(data: Any): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return encode(data) as? Map<String, Any?> ?: throw IllegalArgumentException(
            "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: ${data.javaClass.name}"
        )
    }

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is List<*> -> 8
        is Map<*, *> -> 9
        else -> 5
    }

    fun sameType(a: Any?, b: Any?): Boolean = rank(a) == rank(b)

    /** Firestore's order of values: null, booleans, numbers, timestamps, strings, arrays, maps. */
    fun compare(a: Any?, b: Any?): Int {
        if (rank(a) != rank(b)) return rank(a).compareTo(rank(b))
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            is List<*> -> {
                val other = b as List<*>
                a.zip(other).map { (x, y) -> compare(x, y) }.firstOrNull { it != 0 } ?: a.size.compareTo(other.size)
            }
            is Map<*, *> -> {
                val left = a.entries.sortedBy { it.key as String }
                val right = (b as Map<*, *>).entries.sortedBy { it.key as String }
                left.zip(right).map { (x, y) ->
                    (x.key as String).compareTo(y.key as String).takeIf { it != 0 } ?: compare(x.value, y.value)
                }.firstOrNull { it != 0 } ?: left.size.compareTo(right.size)
            }
            else -> 0
        }
    }
}
