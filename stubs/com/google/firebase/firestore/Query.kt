// Local stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): queries over one collection
// of the in-memory LocalDatabase, with Firestore's rules for filters, ordering, cursors and limits.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    private val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
    private val startAfter: List<Any?>? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(
        filters: List<(Map<String, Any?>) -> Boolean> = this.filters,
        orders: List<Pair<String, Direction>> = this.orders,
        limit: Long? = this.limit,
        startAfter: List<Any?>? = this.startAfter
    ) = Query(collectionPath, filters, orders, limit, startAfter)

    /** A document matches only if it has [field] and [test] accepts its value. */
    private fun where(field: String, test: (Any?) -> Boolean): Query =
        copy(filters = filters + { data -> LocalDatabase.lookup(data, field).let { it !== LocalDatabase.MISSING && test(it) } })

    private fun range(field: String, value: Any?, test: (Int) -> Boolean): Query {
        val v = LocalDatabase.encode(value)
        return where(field) { LocalDatabase.sameType(it, v) && test(LocalDatabase.compare(it, v)) }
    }

    private fun List<*>.has(value: Any?) = any { LocalDatabase.compare(it, value) == 0 }

    fun whereEqualTo(field: String, value: Any?): Query = range(field, value) { it == 0 }

    fun whereNotEqualTo(field: String, value: Any?): Query {
        val v = LocalDatabase.encode(value)
        return where(field) { it != null && LocalDatabase.compare(it, v) != 0 }
    }

    fun whereLessThan(field: String, value: Any?): Query = range(field, value) { it < 0 }

    fun whereLessThanOrEqualTo(field: String, value: Any?): Query = range(field, value) { it <= 0 }

    fun whereGreaterThan(field: String, value: Any?): Query = range(field, value) { it > 0 }

    fun whereGreaterThanOrEqualTo(field: String, value: Any?): Query = range(field, value) { it >= 0 }

    fun whereArrayContains(field: String, value: Any?): Query {
        val v = LocalDatabase.encode(value)
        return where(field) { it is List<*> && it.has(v) }
    }

    fun whereArrayContainsAny(field: String, values: List<Any?>): Query {
        val vs = values.map { LocalDatabase.encode(it) }
        return where(field) { it is List<*> && vs.any { v -> it.has(v) } }
    }

    /**
     * An empty list is accepted here and matches no document; real Firestore throws
     * IllegalArgumentException for an empty list.
     */
    fun whereIn(field: String, values: List<Any?>): Query {
        val vs = values.map { LocalDatabase.encode(it) }
        return where(field) { vs.has(it) }
    }

    fun whereNotIn(field: String, values: List<Any?>): Query {
        val vs = values.map { LocalDatabase.encode(it) }
        return where(field) { it != null && !vs.has(it) }
    }

    /** Documents without [field] drop out, as in Firestore. */
    fun orderBy(field: String, direction: Direction): Query = copy(orders = orders + (field to direction))

    /**
     * No check here: zero gives no documents and a negative value makes snapshot() throw, whereas
     * real Firestore rejects any limit below 1 when limit() is called.
     */
    fun limit(limit: Long): Query = copy(limit = limit)

    /** The values are compared with the orderBy fields, in order. */
    fun startAfter(vararg fieldValues: Any?): Query {
        require(fieldValues.size <= orders.size) {
            "Too many arguments provided to startAfter(). The number of arguments must be less than or equal to the number of orderBy() clauses."
        }
        return copy(startAfter = fieldValues.map { LocalDatabase.encode(it) })
    }

    /**
     * Already complete, from memory, when returned; real Firestore completes it later, after
     * reading the server or the cache.
     */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    /**
     * Calls the listener at once on this thread, then on each writing thread; real Firestore calls
     * it asynchronously, on the main thread by default.
     */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        LocalDatabase.watch({ it.substringBeforeLast('/') == collectionPath }) { listener.onEvent(snapshot(), null) }

    private fun order(data: Map<String, Any?>, values: List<Any?>): Int {
        values.forEachIndexed { i, value ->
            val (field, direction) = orders[i]
            val c = LocalDatabase.compare(LocalDatabase.lookup(data, field), value)
            if (c != 0) return if (direction == Direction.ASCENDING) c else -c
        }
        return 0
    }

    private fun snapshot(): QuerySnapshot {
        val last = orders.lastOrNull()?.second ?: Direction.ASCENDING
        var docs = LocalDatabase.collection(collectionPath)
            .filter { (_, data) -> filters.all { it(data) } }
            .filter { (_, data) -> orders.all { LocalDatabase.lookup(data, it.first) !== LocalDatabase.MISSING } }
            .sortedWith { (pathA, a), (pathB, b) ->
                order(a, orders.map { LocalDatabase.lookup(b, it.first) }).takeIf { it != 0 }
                    ?: if (last == Direction.ASCENDING) pathA.compareTo(pathB) else pathB.compareTo(pathA)
            }
        startAfter?.let { cursor -> docs = docs.filter { (_, data) -> order(data, cursor) > 0 } }
        limit?.let { docs = docs.take(it.toInt()) }
        return QuerySnapshot(docs.map { (_, data) -> DocumentSnapshot(data) })
    }
}

class CollectionReference internal constructor(private val path: String) : Query(path) {
    fun document(documentPath: String): DocumentReference =
        DocumentReference(LocalDatabase.checkPath("$path/$documentPath", document = true))
}
