package tech.belvizo.semester.ai_actions.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

/**
 * Collection definition representing the Firestore "aiCommands" collection.
 *
 * @EXAMPLE `AiCommandsCollection.path == "aiCommands"`
 *
 * @SIDEEFFECTS None.
 */
object AiCommandsCollection : FireStoreCollection(path = "aiCommands")
