/*
 * Declares the serializable EditProfile route, which takes no path arguments.
 */
package tech.belvizo.semester.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object EditProfileRoute : Route("EditProfile")
