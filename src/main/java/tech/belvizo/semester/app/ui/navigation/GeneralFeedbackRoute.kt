/*
 * Fills the HelpPage/{action} pattern with the GeneralFeedback destination's title as its fixed
 * action.
 */
package tech.belvizo.semester.app.ui.navigation

import tech.belvizo.semester.feedback.ui.HelpDestination

data object GeneralFeedbackRoute : Route("HelpPage/" + HelpDestination.GeneralFeedback.title)
