/*
 * Declares the fixed OnBoarding route, which takes no path arguments.
 */
package tech.belvizo.semester.app.ui.navigation

data object OnBoardingRoute : Route("OnBoarding")
