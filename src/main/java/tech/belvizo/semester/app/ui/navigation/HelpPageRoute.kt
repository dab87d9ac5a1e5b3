/*
 * Declares the help page route; its action segment chooses the help destination.
 */
package tech.belvizo.semester.app.ui.navigation

data object HelpPageRoute : Route("HelpPage/{action}")
