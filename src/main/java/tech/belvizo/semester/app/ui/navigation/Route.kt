/*
 * Serializable base holding the route string that each navigation destination object passes in.
 */
package tech.belvizo.semester.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
abstract class Route(val route: String)
