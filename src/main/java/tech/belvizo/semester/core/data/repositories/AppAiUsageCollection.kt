/*
 * Singleton Firestore collection handle for the path AppAiUsage, where AI usage records are added.
 */
package tech.belvizo.semester.core.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object AppAiUsageCollection : FireStoreCollection("AppAiUsage")
