/*
 * Names the Firestore collection "ClassNotes" as a shared singleton reference.
 */
package tech.belvizo.semester.document.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object NotesCollection : FireStoreCollection("ClassNotes")
