/*
 * Names the Firestore collection "llms" that the models repository queries.
 */
package tech.belvizo.semester.llm.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

internal object LanguageModelsCollection : FireStoreCollection("llms")
