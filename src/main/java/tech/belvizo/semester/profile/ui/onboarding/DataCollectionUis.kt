/*
 * Gives each onboarding data-collection screen its own constant, in a fixed declaration order
 * (reflected in ordinal) from WELCOME_TO_SEMESTER_AI to INVITE_USER_TO_TRY_PDF_FEATURES.
 */
package tech.belvizo.semester.profile.ui.onboarding

enum class DataCollectionUis {
    WELCOME_TO_SEMESTER_AI,

    ASK_FOR_USER_TYPE,

    ASK_FOR_CAREER_FIELD,

    ASK_FOR_EDUCATIONAL_LEVEL,

    ASK_FOR_USER_PREFERENCES,

    ASK_WHERE_USER_GOT_APP,

    SEMESTER_AI_SIMPLIFIES_LEARNING,

    ASK_WHAT_KIND_OF_DOCUMENTS_USER_READS,

    ASK_WHAT_USER_STRUGGLES_WITH,

    REASSURE_USER,

    FEATURE_SHOW_CASE,

    NEW_USER_COIN_REWARD,

    DOCUMENT_PROMPT,

    INVITE_USER_TO_TRY_PDF_FEATURES
}
