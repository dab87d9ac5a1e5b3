package tech.belvizo.semester.ai_actions

/**
 * The relevant pages for the ai actions.
 * None: Not relevant to any page.
 * Scanner: Relevant to the scanner page.
 * PDF: Relevant to the PDF page.
 * CHAT: Relevant to the chat page.
 */
enum class RelevantPage {
    /**
     * AICommand.relevantPage stores these names as text, so renaming one changes the stored value.
     */
    None, Scanner, PDF, CHAT
}
