package tech.belvizo.semester.ai_actions.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreDocument

/**
 * Document definition for a single AI command inside the "aiCommands" Firestore collection.
 *
 * @EXAMPLE `AiCommandsDocument(commandId = "command123").path == "aiCommands/command123"`
 *
 * @constructor Creates a Firestore document wrapper for a specific command using [commandId].
 * @param commandId The document ID inside the "aiCommands" collection.
 *
 * @POSTCONDITION Returns a FireStoreDocument instance with the path "aiCommands/{commandId}".
 *
 * @SIDEEFFECTS None.
 */
class AiCommandsDocument(commandId: String) :
    FireStoreDocument(path = "aiCommands/$commandId")
