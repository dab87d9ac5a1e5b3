/*
 * Declares the fixed DeleteAccount route, which takes no path arguments.
 */
package tech.belvizo.semester.app.ui.navigation

data object DeleteAccountRoute : Route("DeleteAccount")
