package tech.belvizo.semester.core.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreDocument

/**
 * Firestore document holding the tutor settings.
 */
object TutorSettingsDocument : FireStoreDocument("GeneralAppSettings/TutorSettings")
