/*
 * Binds the "bugsReports" Firestore path as the destination for bug reports.
 */
package tech.belvizo.semester.feedback.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object BugsCollection : FireStoreCollection(path = "bugsReports")
