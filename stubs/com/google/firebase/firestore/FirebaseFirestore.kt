// Local stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
// One in-memory database per process (LocalDatabase), seeded from the class-path resource firestore/seed.json.
// Only the members that this project's code calls are here.
package com.google.firebase.firestore

import com.google.firebase.Firebase

class FirebaseFirestore private constructor() {

    /** Accepted and kept; the local database lives in memory whatever the settings say. */
    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(LocalDatabase.checkPath(collectionPath, document = false))

    fun document(documentPath: String): DocumentReference =
        DocumentReference(LocalDatabase.checkPath(documentPath, document = true))

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()

fun firestoreSettings(init: FirebaseFirestoreSettings.Builder.() -> Unit): FirebaseFirestoreSettings =
    FirebaseFirestoreSettings.Builder().apply(init).build()

class FirebaseFirestoreSettings private constructor() {
    class Builder {
        fun setLocalCacheSettings(settings: LocalCacheSettings): Builder = this

        fun build(): FirebaseFirestoreSettings = FirebaseFirestoreSettings()
    }
}

interface LocalCacheSettings

class PersistentCacheSettings private constructor() : LocalCacheSettings {
    class Builder {
        fun build(): PersistentCacheSettings = PersistentCacheSettings()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties

/** Leaves a property out of what is written. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
annotation class Exclude

class FirebaseFirestoreException(detailMessage: String, val code: Code) :
    com.google.firebase.FirebaseException(detailMessage) {
    enum class Code { NOT_FOUND }
}
