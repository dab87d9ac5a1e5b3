/*
 * Declares the chat page route, whose path carries a sessionId argument.
 */
package tech.belvizo.semester.app.ui.navigation

data object ChatPageRoute : Route("ChatPage/{sessionId}")
