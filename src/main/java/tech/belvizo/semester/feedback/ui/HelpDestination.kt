/*
 * Lists the help destinations, each holding the title that HelpScreen compares with its action
 * argument.
 */
package tech.belvizo.semester.feedback.ui

/**
 * The title is also the matching key, so editing one changes which form opens for callers that
 * pass the old text.
 */
sealed class HelpDestination(val title: String) {
    data object ReportProblem: HelpDestination("Report an issue or bug")
    data object GeneralFeedback: HelpDestination("Provide General Feedback")
    data object FeatureRequest: HelpDestination("Request a new feature")
    data object WrongInfo: HelpDestination("Report Wrong Information")
    data object Collaborate: HelpDestination("Join us to make the app better")
    data object Contribute: HelpDestination("Submit notes and past papers")
}
