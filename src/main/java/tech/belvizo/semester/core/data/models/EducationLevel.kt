package tech.belvizo.semester.core.data.models

/**
 * Enum representing various education level options.
 */
enum class EducationLevel {
    UNDERGRADUATE,
    POSTGRADUATE,
    DOCTORATE,
    PROFESSIONAL,
    DIPLOMA,
    CERTIFICATE,
    OTHER,
    /**
     * EMPTY is a real constant, so an unset level needs no null.
     */
    EMPTY;

}
