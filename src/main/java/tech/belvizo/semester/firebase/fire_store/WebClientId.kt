package tech.belvizo.semester.firebase.fire_store

/**
 * Holds a Google client ID string, read through the inherited path field.
 */
internal object WebClientId : FireStoreCollection(
    path = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
)
