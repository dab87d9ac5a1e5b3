package tech.belvizo.semester.ai_actions.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreDocument

/**
 * Document definition for a single AI Action inside the "aiActions" Firestore collection.
 *
 * @EXAMPLE  `AiActionsDocument("actionId123").path == "aiActions/actionId123"`
 *
 * @constructor Creates a document wrapper for an AI action with the given [id].
 * @param id The unique identifier of the AI action document.
 *
 * @POSTCONDITION Returns a FireStoreDocument instance with path = "aiActions/{id}".
 *
 * @SIDEEFFECTS None.
 */
class AiActionsDocument(id: String) : FireStoreDocument(path = "aiActions/$id")
