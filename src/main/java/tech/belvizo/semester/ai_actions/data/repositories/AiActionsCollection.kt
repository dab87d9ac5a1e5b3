package tech.belvizo.semester.ai_actions.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

/**
 * Collection definition representing the "aiActions" Firestore collection.
 *
 * @EXAMPLE  `AiActionsCollection.path == "aiActions"`
 *
 * @SIDEEFFECTS None.
 */
object AiActionsCollection : FireStoreCollection(path = "aiActions")
