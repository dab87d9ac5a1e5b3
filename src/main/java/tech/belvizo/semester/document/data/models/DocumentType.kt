package tech.belvizo.semester.document.data.models

/**
 * Enumeration representing different types of documents.
 *
 * @property customName A user-friendly display name for each document type.
 */
enum class DocumentType(val customName: String) {
    /**
     * Class work.
     */
    CLASS_WORK("Class Work"),

    /**
     * Course work.
     */
    COURSE_WORK("Course Work"),

    /**
     * Academic papers.
     */
    ACADEMIC_PAPER("Academic Paper"),

    /**
     * Tests.
     */
    TEST("Test"),

    /**
     * Past papers.
     */
    PAST_PAPER("Past Paper"),

    /**
     * Text books.
     */
    TEXT_BOOK("Text Book");

    /**
     * Returns the user-friendly display name for this document type.
     *
     * @return The custom name of the document type.
     */
    override fun toString(): String = customName


}
