/*
 * Builds the help-page route for problem reporting from a destination title.
 */
package tech.belvizo.semester.app.ui.navigation

import tech.belvizo.semester.feedback.ui.HelpDestination

data object ReportProblemRoute : Route(route = "HelpPage/${HelpDestination.ReportProblem.title}")
