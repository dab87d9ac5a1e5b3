/*
 * Fixed-route destination for the sign-up screen, with no path placeholders to fill.
 */
package tech.belvizo.semester.app.ui.navigation

data object SignUpPage : Route("SignUpPage")
