/*
 * Fixed-route destination for sign-in or account creation, with no placeholders to fill.
 */
package tech.belvizo.semester.app.ui.navigation

data object SignInOrCreateAccount : Route("SignInOrCreateAccount")
