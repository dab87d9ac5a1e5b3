// Local stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): document references,
// snapshots, listeners and field values. The writes go to the in-memory LocalDatabase; every Task is
// already complete when it is returned, and snapshot listeners are called on the writing thread.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val path: String) {

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(LocalDatabase.document(path))

    /** Replaces the whole document with [data] (a map or an object with getters). */
    fun set(data: Any): Task<Void> {
        val fields = LocalDatabase.encodeDocument(data)
        @Suppress("UNCHECKED_CAST")
        return LocalDatabase.write(path) { LocalDatabase.resolve(fields, null) as Map<String, Any?> }
    }

    /** Changes only the given fields (dotted names reach into maps); the document must exist. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val fields = data.mapValues { LocalDatabase.encode(it.value) }
        return LocalDatabase.write(path) { old ->
            old ?: throw FirebaseFirestoreException(
                "No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND
            )
            fields.entries.fold(old) { doc, (field, value) -> LocalDatabase.put(doc, field.split('.'), value) }
        }
    }

    fun delete(): Task<Void> = LocalDatabase.write(path) { null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        LocalDatabase.watch({ it == path }) { listener.onEvent(LocalDatabase.document(path), null) }
}

class DocumentSnapshot internal constructor(private val data: Map<String, Any?>?) {
    val metadata: SnapshotMetadata = SnapshotMetadata()

    fun exists(): Boolean = data != null

    fun get(field: String): Any? =
        data?.let { LocalDatabase.lookup(it, field) }.takeIf { it !== LocalDatabase.MISSING }

    fun <T> toObject(valueType: Class<T>): T? = data?.let { ClassMapper.toObject(it, valueType) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz)!! }
}

/** Local writes are applied at once, so no snapshot ever has pending writes. */
class SnapshotMetadata internal constructor() {
    fun hasPendingWrites(): Boolean = false
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

abstract class FieldValue internal constructor() {
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()
    internal class ArrayRemove(val elements: List<Any?>) : FieldValue()
    internal class Increment(val amount: Long) : FieldValue()

    companion object {
        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.map { LocalDatabase.encode(it) })

        @JvmStatic
        fun arrayRemove(vararg elements: Any?): FieldValue = ArrayRemove(elements.map { LocalDatabase.encode(it) })

        @JvmStatic
        fun increment(amount: Long): FieldValue = Increment(amount)
    }
}
